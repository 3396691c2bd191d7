/*
 * Animation listener that reacts only to the end of an animation, posting an empty message with
 * what 1 to the level 6-2 weight activity's handler; start and repeat do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

	final Level_6_2_WeigthActivity owner;

	AnimationEndListener(Level_6_2_WeigthActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		this.owner.handler.sendEmptyMessage(1);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
