/*
 * Signals the end of the level once its animation finishes: it posts message 1 to the activity's
 * handler, which cancels the timer and builds the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class SendTickAnimationListener implements Animation.AnimationListener {
	final Level_2_2_AreaActivity activity;

	SendTickAnimationListener(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}

	public void onAnimationEnd(Animation animation) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
