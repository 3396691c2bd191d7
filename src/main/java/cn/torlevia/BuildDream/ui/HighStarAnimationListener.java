/*
 * When the watched animation ends, reveals the fourth goods view and starts its lemon animation,
 * continuing the chain the other number listeners form.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class HighStarAnimationListener implements Animation.AnimationListener
{
	final Level_1_3_LengthActivity activity;

    HighStarAnimationListener(Level_1_3_LengthActivity level_1_3_lengthactivity) {
        super();
        this.activity = level_1_3_lengthactivity;
    }

	public void onAnimationEnd(Animation animation) 
	{
		activity.goods4.setVisibility(View.VISIBLE);
		// Fill enabled plus fill-after keep the view where the animation leaves it, and ZORDER_TOP
		// draws it above other content while it runs.
		activity.lemonAnim4.setFillEnabled(true);
		activity.lemonAnim4.setFillAfter(true);
		activity.lemonAnim4.setZAdjustment(Animation.ZORDER_TOP);
		activity.goods4.startAnimation(activity.lemonAnim4);
	}

	public void onAnimationRepeat(Animation animation)
	{
	}

	public void onAnimationStart(Animation animation)
	{
	}
}
