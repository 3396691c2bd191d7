/*
 * Chains two animations onto the end of the one it listens to. It shows goodsImage4 and
 * goodsImage9 and starts towerAnimation4 and towerAnimation9 on them with identical settings. The
 * repeat and start callbacks are empty.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class AjAoAnimListener implements Animation.AnimationListener{
	final Level_2_1_AreaActivity activity;

	AjAoAnimListener(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsImage4.setVisibility(View.VISIBLE);
		// Fill-enabled plus fill-after keeps the image where the animation leaves it once it
		// stops, not back at its layout position.
		activity.towerAnimation4.setFillEnabled(true);
		activity.towerAnimation4.setFillAfter(true);
		// Animation.ZORDER_TOP draws the image above other content
		// while it animates.
		activity.towerAnimation4.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage4.startAnimation(activity.towerAnimation4);

		activity.goodsImage9.setVisibility(View.VISIBLE);
		activity.towerAnimation9.setFillEnabled(true);
		activity.towerAnimation9.setFillAfter(true);
		activity.towerAnimation9.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage9.startAnimation(activity.towerAnimation9);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
