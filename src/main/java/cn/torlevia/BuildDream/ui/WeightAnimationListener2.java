/*
 * Bridges the end of an animation to the weight level's handler by posting message 1, which leads
 * to the next activity.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class WeightAnimationListener2 implements Animation.AnimationListener {
	final Level_4_1_WeigthActivity activity;

	WeightAnimationListener2(final Level_4_1_WeigthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation a) {
		// The posted message is handled on the handler's thread, not inside the animation
		// callback.
		activity.handler.sendEmptyMessage(1);

	}

	@Override
	public void onAnimationRepeat(Animation a) {

	}

	@Override
	public void onAnimationStart(Animation a) {

	}

}
