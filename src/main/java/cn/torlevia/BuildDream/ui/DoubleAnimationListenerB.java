/*
 * Starts two bricks at once when the watched animation ends: bricks 4 and 9 are shown and animated
 * together, each with fill-after so they keep their end positions.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class DoubleAnimationListenerB implements Animation.AnimationListener{
	final Level_2_2_AreaActivity activity;

	DoubleAnimationListenerB(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}

	// 添砖块4和9
	public void onAnimationEnd(Animation animation) {
		// Each view is made visible before its animation starts, because an invisible view is not
		// drawn while it animates.
		activity.goodsImage4.setVisibility(View.VISIBLE);
		activity.towerAnim4.setFillEnabled(true);
		activity.towerAnim4.setFillAfter(true);
		activity.towerAnim4.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage4.startAnimation(activity.towerAnim4);

		// Brick 9 starts in the same callback, so it moves in parallel with brick 4.
		activity.goodsImage9.setVisibility(View.VISIBLE);
		activity.towerAnim9.setFillEnabled(true);
		activity.towerAnim9.setFillAfter(true);
		activity.towerAnim9.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage9.startAnimation(activity.towerAnim9);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
