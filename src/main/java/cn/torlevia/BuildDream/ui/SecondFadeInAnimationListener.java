/*
 * Chains a further animation after the one this listener watches: when that one ends, goodsImage3
 * is made visible and elephantAnim3 starts on it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class SecondFadeInAnimationListener implements Animation.AnimationListener {
	final Level_6_2_LengthActivity outer;
	
	SecondFadeInAnimationListener(Level_6_2_LengthActivity paramLevel_Length6Activity) {
		this.outer = paramLevel_Length6Activity;
	}
	
	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		this.outer.goodsImage3.setVisibility(View.VISIBLE);
		// Fill enabled plus fill-after keep elephantAnim3's end state on the image after it stops,
		// and ZORDER_TOP draws it above other content while it runs.
		this.outer.elephantAnim3.setFillEnabled(true);
		this.outer.elephantAnim3.setFillAfter(true);
		this.outer.elephantAnim3.setZAdjustment(Animation.ZORDER_TOP);
		this.outer.goodsImage3.startAnimation(this.outer.elephantAnim3);
	}

	@Override
	public void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public void onAnimationStart(Animation paramAnimation) {
	}
}
