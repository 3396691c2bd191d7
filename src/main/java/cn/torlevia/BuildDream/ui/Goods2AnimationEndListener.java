/*
 * Chains one animation to the next: when the animation it listens to ends, goods2 becomes visible
 * and runs goodsAnim2. Fill-after keeps the view at its final animated state, and top Z order
 * draws it above siblings.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

//动画监听事件
class Goods2AnimationEndListener implements Animation.AnimationListener{

	final Level_2_3_LengthActivity activity;

	Goods2AnimationEndListener(Level_2_3_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation a) {
		activity.goods2.setVisibility(View.VISIBLE);
		activity.goodsAnim2.setFillEnabled(true); 
		activity.goodsAnim2.setFillAfter(true); 
		activity.goodsAnim2.setZAdjustment(Animation.ZORDER_TOP); 
		activity.goods2.startAnimation(activity.goodsAnim2);
	}
	@Override
	public void onAnimationRepeat(Animation a){
	}
	@Override
	public void onAnimationStart(Animation a){
	}
}
