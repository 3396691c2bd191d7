/*
 * Reveals goodsImage13 and runs towerAnimation13 on it once the animation this listener is
 * attached to ends, chaining the two. The repeat and start callbacks are empty.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class AsRevealAnimListener implements Animation.AnimationListener{
	final Level_2_1_AreaActivity activity;

	AsRevealAnimListener(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsImage13.setVisibility(View.VISIBLE);
		// Fill-enabled with fill-after holds the image at the animation's final frame after it
		// completes, rather than jumping back to its layout position.
		activity.towerAnimation13.setFillEnabled(true);
		activity.towerAnimation13.setFillAfter(true);
		// Animation.ZORDER_TOP draws the image above other content
		// while it animates.
		activity.towerAnimation13.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage13.startAnimation(activity.towerAnimation13);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationStart(Animation animation) {}
}
