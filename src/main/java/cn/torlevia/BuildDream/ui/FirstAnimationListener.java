/*
 * Continues the goods reveal chain: when the animation it listens to ends, it shows goods2 and
 * starts goodsAnim2 on it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FirstAnimationListener implements Animation.AnimationListener {
	
	final Level_4_2_LengthActivity activity;
	FirstAnimationListener(final Level_4_2_LengthActivity activityInclude) {
		activity = activityInclude;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		activity.goods2.setVisibility(View.VISIBLE);
		
		// Fill after holds goods2 at the last frame, and ZORDER_TOP draws it above sibling
		// content.
		activity.goodsAnim2.setFillEnabled(true);
		activity.goodsAnim2.setFillAfter(true);
		activity.goodsAnim2.setZAdjustment(Animation.ZORDER_TOP);
		
		activity.goods2.startAnimation(activity.goodsAnim2);
		
	}

	/**
	 * Start and repeat do nothing; only the end advances the chain.
	 */
	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		
	}

}
