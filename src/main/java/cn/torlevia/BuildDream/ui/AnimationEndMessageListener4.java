/*
 * When the watched animation ends, posts message 1 to the activity's uiHandler; Level23Handler
 * answers 1 by stopping the timer and showing the level-passed dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class AnimationEndMessageListener4 implements Animation.AnimationListener {
	final Level_2_3_AreaActivity activity;

	AnimationEndMessageListener4(Level_2_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		activity.uiHandler.sendEmptyMessage(1);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}
}
