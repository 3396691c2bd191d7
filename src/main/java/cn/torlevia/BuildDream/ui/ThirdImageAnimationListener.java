package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Next link in the chain. When the third animation ends, goods4 appears and plays goodsAnim4.
 */
class ThirdImageAnimationListener implements Animation.AnimationListener {

	final Level_1_2_LengthActivity activity;

	ThirdImageAnimationListener(Level_1_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goods4.setVisibility(View.VISIBLE);
		// Fill-after holds goods4 at its end state. ZORDER_TOP draws it above other content while
		// it moves.
		activity.goodsAnim4.setFillEnabled(true);
		activity.goodsAnim4.setFillAfter(true);
		activity.goodsAnim4.setZAdjustment(Animation.ZORDER_TOP);
		activity.goods4.startAnimation(activity.goodsAnim4);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
