/*
 * Continues the brick chain: the end of the watched animation reveals brick 14 and starts its
 * animation, read from the activity's fields.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class AtAnimationListener implements Animation.AnimationListener{
	final Level_2_2_AreaActivity activity;

	AtAnimationListener(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}

	// 添砖块14
	public void onAnimationEnd(Animation arg0) {
		activity.goodsImage14.setVisibility(View.VISIBLE);
		activity.towerAnim14.setFillEnabled(true);
		activity.towerAnim14.setFillAfter(true);
		// ZORDER_TOP draws brick 14 above the other content while it animates.
		activity.towerAnim14.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage14.startAnimation(activity.towerAnim14);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
