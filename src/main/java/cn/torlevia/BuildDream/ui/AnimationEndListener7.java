/*
 * Posts message code 1 to the owner's handler when an animation ends; the handler answers by
 * cancelling the timer and showing the result dialog. Repeat and start do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class AnimationEndListener7 implements Animation.AnimationListener
{
	final Level_3_3_WeigthActivity owner;

	AnimationEndListener7(Level_3_3_WeigthActivity owner)
	{
		this.owner = owner;
	}

	public void onAnimationEnd(Animation animation)
	{
		owner.handler.sendEmptyMessage(1);
	}

	public void onAnimationRepeat(Animation animation)
	{

	}

	public void onAnimationStart(Animation animation)
	{

	}
}
