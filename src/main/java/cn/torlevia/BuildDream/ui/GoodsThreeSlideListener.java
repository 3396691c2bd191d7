/*
 * Reveals the third goods image when the watched animation finishes, then slides it in with
 * slideAnimation3, which continues the chain of goods entrances.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class GoodsThreeSlideListener implements Animation.AnimationListener {
	final Level_2_2_LengthActivity activity;

	GoodsThreeSlideListener(Level_2_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsThree.setVisibility(View.VISIBLE);
		// Fill enabled with fill-after leaves the image at the end of its slide, and ZORDER_TOP
		// draws it on top while moving.
		activity.slideAnimation3.setFillEnabled(true);
		activity.slideAnimation3.setFillAfter(true);
		activity.slideAnimation3.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsThree.startAnimation(activity.slideAnimation3);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
