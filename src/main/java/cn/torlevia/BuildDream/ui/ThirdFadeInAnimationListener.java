/*
 * Chains a further animation after the one this listener watches: when that one ends, goodsImage4
 * is made visible and elephantAnim4 starts on it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class ThirdFadeInAnimationListener implements Animation.AnimationListener {
	final Level_6_2_LengthActivity outer;
	
	ThirdFadeInAnimationListener(Level_6_2_LengthActivity paramLevel_Length6Activity) {
		this.outer = paramLevel_Length6Activity;
	}
	
	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		this.outer.goodsImage4.setVisibility(View.VISIBLE);
		// Fill enabled plus fill-after keep elephantAnim4's end state on the image after it stops,
		// and ZORDER_TOP draws it above other content while it runs.
		this.outer.elephantAnim4.setFillEnabled(true);
		this.outer.elephantAnim4.setFillAfter(true);
		this.outer.elephantAnim4.setZAdjustment(Animation.ZORDER_TOP);
		this.outer.goodsImage4.startAnimation(this.outer.elephantAnim4);
	}

	@Override
	public void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public void onAnimationStart(Animation paramAnimation) {
	}
}
