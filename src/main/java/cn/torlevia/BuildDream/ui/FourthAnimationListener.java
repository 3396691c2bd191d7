/*
 * Continues the goods reveal chain: when the animation it listens to ends, it shows goods5 and
 * starts goodsAnim5 on it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FourthAnimationListener implements Animation.AnimationListener {

	final Level_4_2_LengthActivity activity;
	FourthAnimationListener(final Level_4_2_LengthActivity activityInclude) {
		activity = activityInclude;
	}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		activity.goods5.setVisibility(View.VISIBLE);
		
		// Fill after holds goods5 at the last frame, and ZORDER_TOP draws it above sibling
		// content.
		activity.goodsAnim5.setFillEnabled(true);
		activity.goodsAnim5.setFillAfter(true);
		activity.goodsAnim5.setZAdjustment(Animation.ZORDER_TOP);
		
		activity.goods5.startAnimation(activity.goodsAnim5);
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
