/*
 * Bridges an animation's end to the level screen's handler: when the animation finishes it posts
 * message 1, which WeightLevelHandler answers by showing the level-passed dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

/**
 * Sends the level-passed message when the animation ends
 */
class AnimationEndListener3 implements Animation.AnimationListener {
  final Level_1_2_WeigthActivity activity;

  AnimationEndListener3(Level_1_2_WeigthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    activity.handler.sendEmptyMessage(1);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationStart(Animation animation) {}
}
