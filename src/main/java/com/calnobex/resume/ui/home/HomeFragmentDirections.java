/*
 * Supplies two argument-free NavDirections, one per action resource id, which the caller hands to
 * a NavController to move to another screen.
 */
package com.calnobex.resume.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.resume.R;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  /**
   * Each call builds and returns a new object.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToWebFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_webFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToVideoFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_videoFragment);
  }
}
