/*
 * Chains one animation to the next: when the animation it listens to ends, goods5 is revealed and
 * animated with goodsAnim5. Fill-after keeps its end position instead of snapping back, and top Z
 * order draws it above siblings.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

//动画监听事件
class Goods5AnimationEndListener implements Animation.AnimationListener{

	final Level_2_3_LengthActivity activity;

	Goods5AnimationEndListener(Level_2_3_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation a) {
		activity.goods5.setVisibility(View.VISIBLE);
	    activity.goodsAnim5.setFillEnabled(true); 
	    activity.goodsAnim5.setFillAfter(true); 
	    activity.goodsAnim5.setZAdjustment(Animation.ZORDER_TOP); 
		activity.goods5.startAnimation(activity.goodsAnim5);
	}
	@Override
	public void onAnimationRepeat(Animation a){
	}
	@Override
	public void onAnimationStart(Animation a){
	}
}
