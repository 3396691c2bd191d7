/*
 * Continues the goods reveal chain: when the animation it listens to ends, it shows goods4 and
 * starts goodsAnim4 on it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class ThirdAnimationListener implements Animation.AnimationListener {
	
	final Level_4_2_LengthActivity activity;
	ThirdAnimationListener(final Level_4_2_LengthActivity activityInclude) {
		activity = activityInclude;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		activity.goods4.setVisibility(View.VISIBLE);
		
		// Fill after holds goods4 at the last frame, and ZORDER_TOP draws it above sibling
		// content.
		activity.goodsAnim4.setFillEnabled(true);
		activity.goodsAnim4.setFillAfter(true);
		activity.goodsAnim4.setZAdjustment(Animation.ZORDER_TOP);
		
		activity.goods4.startAnimation(activity.goodsAnim4);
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
