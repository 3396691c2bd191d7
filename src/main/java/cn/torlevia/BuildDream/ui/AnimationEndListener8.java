/*
 * When an animation ends, posts message 1 to the weight activity's uiHandler; start and repeat do
 * nothing, so only the end is acted on.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

/**
 *动画监听器
 * 
 */
class AnimationEndListener8 implements Animation.AnimationListener {

	final Level_6_1_WeigthActivity activity2;

	public void onAnimationEnd(Animation animation) {
		activity2.uiHandler.sendEmptyMessage(1);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {

	}

	AnimationEndListener8(Level_6_1_WeigthActivity weightactivity) {
		super();
		activity2 = weightactivity;
	}
}
