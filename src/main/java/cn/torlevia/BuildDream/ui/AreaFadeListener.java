/*
 * When the animation this listener watches ends, shows the seventh goods image and starts its
 * tower animation on it, so the two animations play one after the other.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class AreaFadeListener implements Animation.AnimationListener {
	final Level_2_2_AreaActivity activity;

	AreaFadeListener(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The view must be visible before its animation starts.
		activity.goodsImage7.setVisibility(View.VISIBLE);
		// Fill-after holds the image at the animation's final state instead of letting it snap
		// back.
		activity.towerAnim7.setFillEnabled(true);
		activity.towerAnim7.setFillAfter(true);
		activity.towerAnim7.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage7.startAnimation(activity.towerAnim7);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
