/*
 * When the animation it listens to ends, shows the seventh item and starts that item's own
 * animation, so the two animations play one after the other.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * 本内部类为动画监听器 当前一个动画结束时，显示第7个物品并启动其动画
 */
class FadeInAnimationListener implements AnimationListener {
	final Level_4_2_LengthActivity activity;

	FadeInAnimationListener(Level_4_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goods7.setVisibility(View.VISIBLE);
		// Fill-after must be enabled with fill-enabled so the item keeps its end position and look
		// after the animation stops instead of snapping back.
		activity.goodsAnim7.setFillEnabled(true);
		activity.goodsAnim7.setFillAfter(true);
		// Draws the animating item above the other content while it moves.
		activity.goodsAnim7.setZAdjustment(Animation.ZORDER_TOP);
		activity.goods7.startAnimation(activity.goodsAnim7);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
