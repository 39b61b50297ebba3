/*
 * Offers two static factories, each wrapping one action resource id in a NavDirections that
 * carries no arguments; the caller picks one and passes it to a NavController.
 */
package com.calnobex.resume.ui.explore;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.resume.R;

public class ExploreFragmentDirections {
  private ExploreFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionExploreFragmentToWebFragment() {
    return new ActionOnlyNavDirections(R.id.action_exploreFragment_to_webFragment);
  }

  @NonNull
  public static NavDirections actionExploreFragmentToVideoFragment() {
    return new ActionOnlyNavDirections(R.id.action_exploreFragment_to_videoFragment);
  }
}
