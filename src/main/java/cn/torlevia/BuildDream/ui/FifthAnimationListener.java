/*
 * Continues the goods reveal chain: when the animation it listens to ends, it shows goods6 and
 * starts goodsAnim6 on it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FifthAnimationListener implements Animation.AnimationListener {
	
	final Level_4_2_LengthActivity activity;
	FifthAnimationListener(final Level_4_2_LengthActivity activityInclude) {
		activity = activityInclude;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		activity.goods6.setVisibility(View.VISIBLE);
		
		// Fill after holds goods6 at the last frame, and ZORDER_TOP draws it above sibling
		// content.
		activity.goodsAnim6.setFillEnabled(true);
		activity.goodsAnim6.setFillAfter(true);
		activity.goodsAnim6.setZAdjustment(Animation.ZORDER_TOP);
		
		activity.goods6.startAnimation(activity.goodsAnim6);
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
