/*
 * Once the animation this listener watches is over, shows the second goods image and starts
 * slideAnimation2 on it, so each goods image enters in turn.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class GoodsTwoSlideListener implements Animation.AnimationListener {
	final Level_2_2_LengthActivity activity;

	GoodsTwoSlideListener(Level_2_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsTwo.setVisibility(View.VISIBLE);
		// Fill-after keeps the image where its slide stops, and ZORDER_TOP draws it above other
		// content during the motion.
		activity.slideAnimation2.setFillEnabled(true);
		activity.slideAnimation2.setFillAfter(true);
		activity.slideAnimation2.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsTwo.startAnimation(activity.slideAnimation2);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
