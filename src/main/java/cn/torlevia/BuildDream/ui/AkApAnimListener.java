/*
 * Starts the next step when the watched animation ends. It makes goodsImage5 and goodsImage10
 * visible and runs towerAnimation5 and towerAnimation10 on them, both set up the same way. The
 * repeat and start callbacks do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class AkApAnimListener implements Animation.AnimationListener{
	final Level_2_1_AreaActivity activity;

	AkApAnimListener(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsImage5.setVisibility(View.VISIBLE);
		// Fill-enabled with fill-after leaves the image at the animation's last frame after it
		// completes, instead of returning it to its layout place.
		activity.towerAnimation5.setFillEnabled(true);
		activity.towerAnimation5.setFillAfter(true);
		// Animation.ZORDER_TOP draws the image above other content
		// while it animates.
		activity.towerAnimation5.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage5.startAnimation(activity.towerAnimation5);

		activity.goodsImage10.setVisibility(View.VISIBLE);
		activity.towerAnimation10.setFillEnabled(true);
		activity.towerAnimation10.setFillAfter(true);
		activity.towerAnimation10.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage10.startAnimation(activity.towerAnimation10);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
