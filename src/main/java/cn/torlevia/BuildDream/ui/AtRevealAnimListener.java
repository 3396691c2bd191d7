/*
 * Makes goodsImage14 visible and starts towerAnimation14 on it when the watched animation ends, so
 * one follows the other. The repeat and start callbacks do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class AtRevealAnimListener implements Animation.AnimationListener{
	final Level_2_1_AreaActivity activity;

	AtRevealAnimListener(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsImage14.setVisibility(View.VISIBLE);
		// Fill-enabled plus fill-after leaves the image at its last animated frame once the
		// animation stops, instead of snapping back.
		activity.towerAnimation14.setFillEnabled(true);
		activity.towerAnimation14.setFillAfter(true);
		// Animation.ZORDER_TOP draws the image above other content
		// while it animates.
		activity.towerAnimation14.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage14.startAnimation(activity.towerAnimation14);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationStart(Animation animation) {}
}
