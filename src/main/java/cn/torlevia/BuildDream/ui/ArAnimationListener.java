/*
 * Continues the brick chain: when the animation this listener is attached to ends, brick 12
 * becomes visible and starts its own animation, both taken from the activity.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class ArAnimationListener implements Animation.AnimationListener {
	final Level_2_2_AreaActivity activity;

	ArAnimationListener(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}

	// 添砖块12
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsImage12.setVisibility(View.VISIBLE);
		// The fill settings make brick 12 stay where its animation ends instead of snapping back.
		activity.towerAnim12.setFillEnabled(true);
		activity.towerAnim12.setFillAfter(true);
		activity.towerAnim12.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage12.startAnimation(activity.towerAnim12);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
