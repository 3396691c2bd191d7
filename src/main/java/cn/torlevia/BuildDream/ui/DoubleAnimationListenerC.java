/*
 * Reveals a pair of bricks when the watched animation finishes: bricks 5 and 10 become visible and
 * animate side by side, both keeping their final positions through fill-after.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class DoubleAnimationListenerC implements Animation.AnimationListener{
	final Level_2_2_AreaActivity activity;

	DoubleAnimationListenerC(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}

	// 添砖块5和10
	public void onAnimationEnd(Animation animation) {
		// Visibility is set first so that brick 5 is actually drawn during its animation.
		activity.goodsImage5.setVisibility(View.VISIBLE);
		activity.towerAnim5.setFillEnabled(true);
		activity.towerAnim5.setFillAfter(true);
		activity.towerAnim5.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage5.startAnimation(activity.towerAnim5);

		// Brick 10 is started right after brick 5 in one callback, so the two run together.
		activity.goodsImage10.setVisibility(View.VISIBLE);
		activity.towerAnim10.setFillEnabled(true);
		activity.towerAnim10.setFillAfter(true);
		activity.towerAnim10.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage10.startAnimation(activity.towerAnim10);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
