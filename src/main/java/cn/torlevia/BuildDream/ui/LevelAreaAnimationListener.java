/*
 * Serves Level_2_3_AreaActivity, not the length activity: when the animation it listens to ends,
 * nextGoods is shown and runs nextGoodsAnim, held at its end state by fill-after and drawn on top
 * while it runs.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

//动画监听事件
class LevelAreaAnimationListener implements Animation.AnimationListener{

	final Level_2_3_AreaActivity activity;

	LevelAreaAnimationListener(Level_2_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation a) {
    	activity.nextGoods.setVisibility(View.VISIBLE);
    	activity.nextGoodsAnim.setFillEnabled(true); 
    	activity.nextGoodsAnim.setFillAfter(true); 
        activity.nextGoodsAnim.setZAdjustment(Animation.ZORDER_TOP); 
		activity.nextGoods.startAnimation(activity.nextGoodsAnim);
		}
    
    @Override
    public void onAnimationRepeat(Animation a){
    }
    
    @Override
    public void onAnimationStart(Animation a){
    }
}
