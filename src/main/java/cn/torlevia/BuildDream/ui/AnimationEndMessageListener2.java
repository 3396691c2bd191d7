/*
 * Turns the end of an animation into message code 1 on the activity's uiHandler.
 * Level12ResultHandler2 handles code 1 by cancelling the timer and showing the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class AnimationEndMessageListener2 implements Animation.AnimationListener {

	final Level_1_2_LengthActivity activity;

	AnimationEndMessageListener2(Level_1_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.uiHandler.sendEmptyMessage(1);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
