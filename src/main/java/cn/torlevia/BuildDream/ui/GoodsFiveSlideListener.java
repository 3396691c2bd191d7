/*
 * When the animation this listener watches ends, reveals the fifth goods image and starts its
 * slide animation, so the goods appear one after another.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class GoodsFiveSlideListener implements Animation.AnimationListener {
	final Level_2_2_LengthActivity activity;

	GoodsFiveSlideListener(Level_2_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsFive.setVisibility(View.VISIBLE);
		// Fill-after holds the image where the slide ends, and ZORDER_TOP draws it above other
		// content while it moves.
		activity.slideAnimation5.setFillEnabled(true);
		activity.slideAnimation5.setFillAfter(true);
		activity.slideAnimation5.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsFive.startAnimation(activity.slideAnimation5);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
