/*
 * Gives two argument-free NavDirections built from action resource ids; the NavController resolves
 * the id against the current destination when navigate is called, so the action must be reachable
 * from there.
 */
package com.calnobex.resume.ui.temp;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.resume.R;

public class TempFragmentDirections {
  private TempFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTempFragmentToBrowseFragment() {
    return new ActionOnlyNavDirections(R.id.action_tempFragment_to_browseFragment);
  }

  @NonNull
  public static NavDirections actionTempFragmentToVideoFragment() {
    return new ActionOnlyNavDirections(R.id.action_tempFragment_to_videoFragment);
  }
}
