/*
 * Holds four static factories that each return an ActionOnlyNavDirections for one action resource
 * id; none of them carries arguments, so getArguments on the result yields an empty Bundle.
 */
package com.calnobex.resume.ui.mine;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.resume.R;

public class MineFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated, so only its static methods
   * are used.
   */
  private MineFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineFragmentToCollectFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_collectFragment);
  }

  @NonNull
  public static NavDirections actionMineFragmentToAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_aboutFragment);
  }

  @NonNull
  public static NavDirections actionMineFragmentToOpinionFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_opinionFragment);
  }

  @NonNull
  public static NavDirections actionMineFragmentToPrivacyFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_privacyFragment);
  }
}
