/*
 * When the watched animation ends, makes goodsImage12 visible and starts towerAnimation12 on it,
 * so the two run in sequence. The repeat and start callbacks do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class ArRevealAnimListener implements Animation.AnimationListener{
	final Level_2_1_AreaActivity activity;

	ArRevealAnimListener(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsImage12.setVisibility(View.VISIBLE);
		// Fill-enabled plus fill-after keeps the image where the animation finishes, instead of
		// returning it to its place in the layout.
		activity.towerAnimation12.setFillEnabled(true);
		activity.towerAnimation12.setFillAfter(true);
		// Animation.ZORDER_TOP draws the image above other content
		// while it animates.
		activity.towerAnimation12.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage12.startAnimation(activity.towerAnimation12);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationStart(Animation animation) {}
}
