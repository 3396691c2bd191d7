/*
 * When its animation ends, this listener makes sixthGoods visible and starts slideAnimSixth on it,
 * so the next item slides in only after the previous slide has finished.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FifthAnimationEndListener implements Animation.AnimationListener {
	final Level_6_3_LengthActivity owner;

	FifthAnimationEndListener(Level_6_3_LengthActivity mainActiviyt) {
		owner = mainActiviyt;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.sixthGoods.setVisibility(View.VISIBLE);
		// Fill-after keeps the item at its end position once the slide stops. ZORDER_TOP draws it
		// above other content while it moves.
		owner.slideAnimSixth.setFillEnabled(true);
		owner.slideAnimSixth.setFillAfter(true);
		owner.slideAnimSixth.setZAdjustment(Animation.ZORDER_TOP);
		owner.sixthGoods.startAnimation(owner.slideAnimSixth);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
};
