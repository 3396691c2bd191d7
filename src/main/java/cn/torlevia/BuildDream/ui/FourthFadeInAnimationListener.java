/*
 * Chains a further animation after the one this listener watches: when that one ends, goodsImage5
 * is made visible and elephantAnim5 starts on it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FourthFadeInAnimationListener implements Animation.AnimationListener {
	final Level_6_2_LengthActivity outer;
	
	FourthFadeInAnimationListener(Level_6_2_LengthActivity paramLevel_Length6Activity) {
		this.outer = paramLevel_Length6Activity;
	}
	
	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		this.outer.goodsImage5.setVisibility(View.VISIBLE);
		// Fill enabled plus fill-after keep elephantAnim5's end state on the image after it stops,
		// and ZORDER_TOP draws it above other content while it runs.
		this.outer.elephantAnim5.setFillEnabled(true);
		this.outer.elephantAnim5.setFillAfter(true);
		this.outer.elephantAnim5.setZAdjustment(Animation.ZORDER_TOP);
		this.outer.goodsImage5.startAnimation(this.outer.elephantAnim5);
	}

	@Override
	public void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public void onAnimationStart(Animation paramAnimation) {
	}
}
