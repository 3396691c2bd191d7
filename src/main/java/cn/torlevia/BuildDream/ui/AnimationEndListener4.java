/*
 * Relays the end of an animation on the weight level screen to the activity's handler as message
 * 1, the code Level22WeightResultHandler treats as a passed level.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class AnimationEndListener4 implements Animation.AnimationListener {
	final Level_2_2_WeigthActivity activity;

	AnimationEndListener4(Level_2_2_WeigthActivity level_2_2_weigthactivity) {
		activity = level_2_2_weigthactivity;
	}

	/**
	 * Only the end callback acts; the start and repeat callbacks do nothing.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// 动画结束后发送handler消息处理页面显示
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
