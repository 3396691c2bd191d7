/*
 * When the watched animation ends, reveals the third goods view and starts its lemon animation,
 * continuing the same chain as the other number listeners.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class LastNumAnimationListener implements Animation.AnimationListener
{
	final Level_1_3_LengthActivity activity;

    LastNumAnimationListener(Level_1_3_LengthActivity level_1_3_lengthactivity) {
        super();
        this.activity = level_1_3_lengthactivity;
    }

	public void onAnimationEnd(Animation animation) 
	{
		activity.goods3.setVisibility(View.VISIBLE);
		// Fill enabled plus fill-after keep the view where the animation leaves it, and ZORDER_TOP
		// draws it above other content while it runs.
		activity.lemonAnim3.setFillEnabled(true);
		activity.lemonAnim3.setFillAfter(true);
		activity.lemonAnim3.setZAdjustment(Animation.ZORDER_TOP);
		activity.goods3.startAnimation(activity.lemonAnim3);
	}

	public void onAnimationRepeat(Animation animation)
	{
	}

	public void onAnimationStart(Animation animation)
	{
	}
}
