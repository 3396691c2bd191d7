/*
 * Ties the end of the result animation to the win flow; the start and repeat callbacks do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class ResultAnimationListener implements Animation.AnimationListener{
	
	final Level_2_1_WeigthActivity activity;
	
	ResultAnimationListener(Level_2_1_WeigthActivity activity){
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	/**
	 * Message 1 makes Level21ResultHandler cancel the timer and build the win dialog.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// 触发胜利结果
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
}
