/*
 * Wraps one navigation action resource id in a NavDirections object with no arguments, which a
 * caller hands to a NavController's navigate call.
 */
package com.calnobex.resume.ui.collect;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.resume.R;

public class CollectFragmentDirections {
  private CollectFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCollectFragmentToVideoFragment() {
    return new ActionOnlyNavDirections(R.id.action_collectFragment_to_videoFragment);
  }
}
