/*
 * On the end of the animation it listens to, reveals goodsImage6 and goodsImage11 and starts
 * towerAnimation6 and towerAnimation11 on them in the same callback. The repeat and start
 * callbacks do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class AlAqAnimListener implements Animation.AnimationListener{
	final Level_2_1_AreaActivity activity;

	AlAqAnimListener(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsImage6.setVisibility(View.VISIBLE);
		// Fill-enabled plus fill-after holds the image at the final frame once the animation
		// finishes, so it does not snap back to its layout position.
		activity.towerAnimation6.setFillEnabled(true);
		activity.towerAnimation6.setFillAfter(true);
		// Animation.ZORDER_TOP draws the image above other content
		// while it animates.
		activity.towerAnimation6.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage6.startAnimation(activity.towerAnimation6);

		activity.goodsImage11.setVisibility(View.VISIBLE);
		activity.towerAnimation11.setFillEnabled(true);
		activity.towerAnimation11.setFillAfter(true);
		activity.towerAnimation11.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage11.startAnimation(activity.towerAnimation11);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
