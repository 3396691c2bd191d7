/*
 * The last link in the goods animation chain: once its animation ends, goods5 becomes visible and
 * goodsAnim5 starts on it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FourthImageAnimationListener implements Animation.AnimationListener {

	final Level_1_2_LengthActivity activity;

	FourthImageAnimationListener(Level_1_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// goodsAnim5 is configured the same way as the earlier links: fill-after keeps its end
		// state and ZORDER_TOP keeps it drawn on top during the move.
		activity.goods5.setVisibility(View.VISIBLE);
		activity.goodsAnim5.setFillEnabled(true);
		activity.goodsAnim5.setFillAfter(true);
		activity.goodsAnim5.setZAdjustment(Animation.ZORDER_TOP);
		activity.goods5.startAnimation(activity.goodsAnim5);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
