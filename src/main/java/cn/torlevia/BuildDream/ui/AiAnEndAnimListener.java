/*
 * Chains two animations onto the end of the animation it listens to: it reveals goodsImage3 and
 * goodsImage8 and starts towerAnimation3 and towerAnimation8 on them in the same callback. The
 * repeat and start callbacks do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class AiAnEndAnimListener implements Animation.AnimationListener{
	final Level_2_1_AreaActivity activity;

	AiAnEndAnimListener(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsImage3.setVisibility(View.VISIBLE);
		// Fill-enabled with fill-after holds the image at the animation's final frame when it
		// ends, rather than jumping back to where the layout put it.
		activity.towerAnimation3.setFillEnabled(true);
		activity.towerAnimation3.setFillAfter(true);
		// Animation.ZORDER_TOP draws the image above other content
		// while it animates.
		activity.towerAnimation3.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage3.startAnimation(activity.towerAnimation3);

		activity.goodsImage8.setVisibility(View.VISIBLE);
		activity.towerAnimation8.setFillEnabled(true);
		activity.towerAnimation8.setFillAfter(true);
		activity.towerAnimation8.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage8.startAnimation(activity.towerAnimation8);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
