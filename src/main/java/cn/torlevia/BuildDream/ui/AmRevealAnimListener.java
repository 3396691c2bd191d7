/*
 * Reveals goodsImage7 and starts towerAnimation7 on it when the animation this listener is
 * attached to ends, chaining the two. The repeat and start callbacks are empty.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class AmRevealAnimListener implements Animation.AnimationListener{
	final Level_2_1_AreaActivity activity;

	AmRevealAnimListener(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsImage7.setVisibility(View.VISIBLE);
		// Fill-enabled with fill-after keeps the image at the animation's last frame after it
		// ends, rather than snapping back to the layout position.
		activity.towerAnimation7.setFillEnabled(true);
		activity.towerAnimation7.setFillAfter(true);
		// Animation.ZORDER_TOP draws the image above other content
		// while it animates.
		activity.towerAnimation7.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage7.startAnimation(activity.towerAnimation7);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
