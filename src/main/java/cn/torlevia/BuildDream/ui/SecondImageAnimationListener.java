package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Next link in the chain. When the second animation ends, goods3 appears and plays goodsAnim3.
 */
class SecondImageAnimationListener implements Animation.AnimationListener {

	final Level_1_2_LengthActivity activity;

	SecondImageAnimationListener(Level_1_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goods3.setVisibility(View.VISIBLE);
		// Fill-after holds goods3 at its end state. ZORDER_TOP draws it above other content while
		// it moves.
		activity.goodsAnim3.setFillEnabled(true);
		activity.goodsAnim3.setFillAfter(true);
		activity.goodsAnim3.setZAdjustment(Animation.ZORDER_TOP);
		activity.goods3.startAnimation(activity.goodsAnim3);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
