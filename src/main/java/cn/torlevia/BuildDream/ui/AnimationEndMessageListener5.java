/*
 * Turns the end of an animation into message 1 on the level's handler, which LevelResultHandler3
 * treats as the win. Repeat and start events are ignored.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * 本内部类为动画结束监听器 当第7个物品的动画结束时，发出消息1
 */
class AnimationEndMessageListener5 implements AnimationListener {

	final Level_4_2_LengthActivity activity;

	AnimationEndMessageListener5(Level_4_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Sent from whichever thread ends the animation; the handler then runs the win case on its
		// own thread.
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
