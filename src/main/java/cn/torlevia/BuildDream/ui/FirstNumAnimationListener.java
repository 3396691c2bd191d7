/*
 * Chains the lemon animations: when the animation this listener watches ends, the second goods
 * view is revealed and its own lemon animation starts.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FirstNumAnimationListener implements Animation.AnimationListener
{
	final Level_1_3_LengthActivity activity;

    FirstNumAnimationListener(Level_1_3_LengthActivity level_1_3_lengthactivity) {
    	super();
        this.activity = level_1_3_lengthactivity;
    }

	public void onAnimationEnd(Animation animation)
	{
		// The view is made visible before its animation starts so the animation is drawn;
		// fill-after keeps the view at the animation's end position instead of snapping back.
		activity.goods2.setVisibility(View.VISIBLE);
		activity.lemonAnim2.setFillEnabled(true);
		activity.lemonAnim2.setFillAfter(true);
		activity.lemonAnim2.setZAdjustment(Animation.ZORDER_TOP);
		activity.goods2.startAnimation(activity.lemonAnim2);
	 }
  
	 public void onAnimationRepeat(Animation animation){}

	 public void onAnimationStart(Animation animation){}
}
