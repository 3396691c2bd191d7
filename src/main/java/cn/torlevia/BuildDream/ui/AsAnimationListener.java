/*
 * Continues the brick chain: once the watched animation ends, brick 13 is shown and its own
 * animation is started, with view and animation both held by the activity.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class AsAnimationListener implements Animation.AnimationListener {
	final Level_2_2_AreaActivity activity;

	AsAnimationListener(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}

	// 添砖块13
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsImage13.setVisibility(View.VISIBLE);
		activity.towerAnim13.setFillEnabled(true);
		// Without fill-after, brick 13 would jump back to its start position when its animation
		// finished.
		activity.towerAnim13.setFillAfter(true);
		activity.towerAnim13.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage13.startAnimation(activity.towerAnim13);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
