/*
 * Passes a level-clear signal on: when an animation it listens to finishes, it sends message 1 to
 * the activity's handler, which LengthResultHandler4 treats as passing; start and repeat events
 * are ignored.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

//动画监听事件
class AnimationDoneMessageListener implements Animation.AnimationListener{

	final Level_2_3_LengthActivity activity;

	AnimationDoneMessageListener(Level_2_3_LengthActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation a) {
    	activity.handler.sendEmptyMessage(1);
		}
    
    @Override
    public void onAnimationRepeat(Animation a){
    }
    
    @Override
    public void onAnimationStart(Animation a){
    }
}
