/*
 * When the animation it is attached to ends, sends message 1. LevelResultHandler2 handles that
 * code as a passed level: it cancels the timer and builds the result dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class ResultMessageAnimListener implements Animation.AnimationListener{
	final Level_2_1_AreaActivity activity;

	ResultMessageAnimListener(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.uiHandler.sendEmptyMessage(1);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
