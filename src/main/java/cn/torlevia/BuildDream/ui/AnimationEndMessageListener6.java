/*
 * Posts message 1 to the length level activity's handler when the watched animation ends; repeat
 * and start events do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class AnimationEndMessageListener6 implements Animation.AnimationListener {
	final Level_6_2_LengthActivity outer;
	
	AnimationEndMessageListener6(Level_6_2_LengthActivity paramLevel_Length6Activity) {
		this.outer = paramLevel_Length6Activity;
	}
	
	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		// The message is queued, so the handler acts on it only after this callback returns.
		this.outer.handler.sendEmptyMessage(1);
	}

	@Override
	public void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public void onAnimationStart(Animation paramAnimation) {
	}
}
