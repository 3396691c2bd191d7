/*
 * Continues the goods reveal chain: when the animation it listens to ends, it shows goods3 and
 * starts goodsAnim3 on it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class SecondAnimationListener implements Animation.AnimationListener {
	
	final Level_4_2_LengthActivity activity;
	SecondAnimationListener(final Level_4_2_LengthActivity activityInclude) {
		activity = activityInclude;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		activity.goods3.setVisibility(View.VISIBLE);
		
		// Fill after holds goods3 at the last frame, and ZORDER_TOP draws it above sibling
		// content.
		activity.goodsAnim3.setFillEnabled(true);
		activity.goodsAnim3.setFillAfter(true);
		activity.goodsAnim3.setZAdjustment(Animation.ZORDER_TOP);
		
		activity.goods3.startAnimation(activity.goodsAnim3);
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
