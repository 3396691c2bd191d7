/*
 * Chains one goods animation to the next: when the animation it listens to ends, goods2 is made
 * visible and goodsAnim2 is played on it, so the items appear in turn.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FirstImageAnimationListener implements Animation.AnimationListener {

	final Level_1_2_LengthActivity activity;

	FirstImageAnimationListener(Level_1_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Visibility is set before starting so the animation is seen; fill-after keeps goods2 at
		// its final position, and ZORDER_TOP draws it above other content while it runs.
		activity.goods2.setVisibility(View.VISIBLE);
		activity.goodsAnim2.setFillEnabled(true);
		activity.goodsAnim2.setFillAfter(true);
		activity.goodsAnim2.setZAdjustment(Animation.ZORDER_TOP);
		activity.goods2.startAnimation(activity.goodsAnim2);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
