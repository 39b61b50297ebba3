/*
 * Returns directions for a single action resource id whose name marks the video destination as
 * both start and target, with no arguments attached.
 */
package com.calnobex.resume.ui.video;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.resume.R;

public class VideoFragmentDirections {
  private VideoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVideoFragmentSelf() {
    return new ActionOnlyNavDirections(R.id.action_videoFragment_self);
  }
}
