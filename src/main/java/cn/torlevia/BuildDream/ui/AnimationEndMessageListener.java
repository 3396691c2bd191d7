/*
 * Animation listener that, when its animation finishes, sends an empty message with what = 1 to
 * the owning level's messageHandler; the repeat and start callbacks do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

//动画结束后发送信息
class AnimationEndMessageListener implements Animation.AnimationListener {
	final Level_6_3_LengthActivity owner;

	AnimationEndMessageListener(Level_6_3_LengthActivity mainActiviyt) {
		owner = mainActiviyt;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.messageHandler.sendEmptyMessage(1);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
};
