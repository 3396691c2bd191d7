/*
 * Chains a second animation after the one this listener watches: when that one ends, goodsImage2
 * is made visible and elephantAnim2 starts on it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FirstFadeInAnimationListener implements Animation.AnimationListener {
	final Level_6_2_LengthActivity outer;
	
	FirstFadeInAnimationListener(Level_6_2_LengthActivity paramLevel_Length6Activity) {
		this.outer = paramLevel_Length6Activity;
	}
	
	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		this.outer.goodsImage2.setVisibility(View.VISIBLE);
		// Fill enabled plus fill-after keep elephantAnim2's end state on the image after it stops,
		// and ZORDER_TOP draws it above other content while it runs.
		this.outer.elephantAnim2.setFillEnabled(true);
		this.outer.elephantAnim2.setFillAfter(true);
		this.outer.elephantAnim2.setZAdjustment(Animation.ZORDER_TOP);
		this.outer.goodsImage2.startAnimation(this.outer.elephantAnim2);
	}

	@Override
	public void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public void onAnimationStart(Animation paramAnimation) {
	}
}
