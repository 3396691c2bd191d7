/*
 * Chains the next two bricks: after the watched animation ends, bricks 3 and 8 appear and animate
 * in parallel, each holding its end position and drawn above other content.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class DoubleStarAnimationListener implements Animation.AnimationListener {
	final Level_2_2_AreaActivity activity;

	DoubleStarAnimationListener(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}

	// 添砖块3和8
	public void onAnimationEnd(Animation animation) {
		// Brick 3 is made visible first, since an invisible view is not drawn during its
		// animation.
		activity.goodsImage3.setVisibility(View.VISIBLE);
		activity.towerAnim3.setFillEnabled(true);
		activity.towerAnim3.setFillAfter(true);
		activity.towerAnim3.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage3.startAnimation(activity.towerAnim3);

		// Brick 8 follows in the same callback, so it moves together with brick 3.
		activity.goodsImage8.setVisibility(View.VISIBLE);
		activity.towerAnim8.setFillEnabled(true);
		activity.towerAnim8.setFillAfter(true);
		activity.towerAnim8.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage8.startAnimation(activity.towerAnim8);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
