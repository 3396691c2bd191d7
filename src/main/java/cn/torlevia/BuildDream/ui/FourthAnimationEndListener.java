/*
 * When its animation ends, this listener makes fifthGoods visible and starts slideAnimFifth on it,
 * chaining the next slide-in after the previous one.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FourthAnimationEndListener implements Animation.AnimationListener {
	final Level_6_3_LengthActivity owner;

	FourthAnimationEndListener(Level_6_3_LengthActivity mainActiviyt) {
		owner = mainActiviyt;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.fifthGoods.setVisibility(View.VISIBLE);
		// Fill-after keeps the item at its end position once the slide stops. ZORDER_TOP draws it
		// above other content while it moves.
		owner.slideAnimFifth.setFillEnabled(true);
		owner.slideAnimFifth.setFillAfter(true);
		owner.slideAnimFifth.setZAdjustment(Animation.ZORDER_TOP);
		owner.fifthGoods.startAnimation(owner.slideAnimFifth);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
};
