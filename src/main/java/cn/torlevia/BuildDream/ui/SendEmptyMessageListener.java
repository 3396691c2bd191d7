/*
 * Signals a win: when the watched animation ends, posts message 1 to activity.handler, which in
 * LengthResultHandler3 cancels the timer and shows the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class SendEmptyMessageListener implements Animation.AnimationListener {
	final Level_2_2_LengthActivity activity;

	SendEmptyMessageListener(Level_2_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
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
