/*
 * Chains one animation to the next: when the animation it listens to ends, goods3 is shown and
 * starts goodsAnim3. Fill-after keeps goods3 at the animation's end state, and top Z order draws
 * it above other views while running.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class Goods3AnimationEndListener implements Animation.AnimationListener{

	final Level_2_3_LengthActivity activity;

	Goods3AnimationEndListener(Level_2_3_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation a) {
		activity.goods3.setVisibility(View.VISIBLE);
		activity.goodsAnim3.setFillEnabled(true); 
		activity.goodsAnim3.setFillAfter(true); 
		activity.goodsAnim3.setZAdjustment(Animation.ZORDER_TOP); 
		activity.goods3.startAnimation(activity.goodsAnim3);
	}
	@Override
	public void onAnimationRepeat(Animation a){
	}
	@Override
	public void onAnimationStart(Animation a){
	}
}
