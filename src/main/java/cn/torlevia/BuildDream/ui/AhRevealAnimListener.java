/*
 * Reveals goodsImage2 and starts towerAnimation2 on it when the animation this listener is
 * attached to ends, so one animation leads into the next. The repeat and start callbacks do
 * nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class AhRevealAnimListener implements Animation.AnimationListener{
	final Level_2_1_AreaActivity activity;

	AhRevealAnimListener(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsImage2.setVisibility(View.VISIBLE);
		// Fill-enabled plus fill-after keeps the image at the animation's last frame once it
		// finishes, instead of snapping back to its layout position.
		activity.towerAnimation2.setFillEnabled(true);
		activity.towerAnimation2.setFillAfter(true);
		// Animation.ZORDER_TOP draws the image above other content
		// while it animates.
		activity.towerAnimation2.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage2.startAnimation(activity.towerAnimation2);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
