package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class StarAnimationListener implements Animation.AnimationListener {
	final Level_2_2_AreaActivity activity;

	StarAnimationListener(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}

	/**
	 * When the previous animation ends, brick 2 appears and animates. Fill-after keeps its end
	 * position, and ZORDER_TOP draws it on top.
	 */
	public void onAnimationEnd(Animation animation) {
		activity.goodsImage2.setVisibility(View.VISIBLE);
		activity.towerAnim2.setFillEnabled(true);
		activity.towerAnim2.setFillAfter(true);
		activity.towerAnim2.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsImage2.startAnimation(activity.towerAnim2);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
