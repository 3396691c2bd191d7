/*
 * Chains one animation to the next: when the animation it listens to ends, goods4 is made visible
 * and goodsAnim4 is started on it. Fill-after holds the final frame, and top Z order places the
 * view above siblings.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

//动画监听事件
class Goods4AnimationEndListener implements Animation.AnimationListener{

	final Level_2_3_LengthActivity activity;

	Goods4AnimationEndListener(Level_2_3_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation a) {
		activity.goods4.setVisibility(View.VISIBLE);
	    activity.goodsAnim4.setFillEnabled(true); 
	    activity.goodsAnim4.setFillAfter(true); 
	    activity.goodsAnim4.setZAdjustment(Animation.ZORDER_TOP); 
		activity.goods4.startAnimation(activity.goodsAnim4);
	}
	@Override
	public void onAnimationRepeat(Animation a){
	}
	@Override
	public void onAnimationStart(Animation a){
	}
}
