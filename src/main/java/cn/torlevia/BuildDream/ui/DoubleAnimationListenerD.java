/*
 * When the animation it listens to ends, bricks 6 and 11 are shown and started together.
 * Fill-after and ZORDER_TOP keep each one in its end place and drawn on top.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class DoubleAnimationListenerD implements Animation.AnimationListener{
	final Level_2_2_AreaActivity activity;

	DoubleAnimationListenerD(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}


	// 添砖块6和11
	public void onAnimationEnd(Animation animation) {
		// Brick 6 must be visible before it starts, or its animation would not appear.
		activity.goodsImage6.setVisibility(View.VISIBLE);
		activity.towerAnim6.setFillEnabled(true);
		activity.towerAnim6.setFillAfter(true);
		activity.towerAnim6.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage6.startAnimation(activity.towerAnim6);

		// Brick 11 starts in the same callback as brick 6, so both animate at once.
		activity.goodsImage11.setVisibility(View.VISIBLE);
		activity.towerAnim11.setFillEnabled(true);
		activity.towerAnim11.setFillAfter(true);
		activity.towerAnim11.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage11.startAnimation(activity.towerAnim11);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
