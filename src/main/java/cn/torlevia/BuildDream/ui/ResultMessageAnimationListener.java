/*
 * When the watched animation ends, posts code 1 to the activity's handler; LengthResultHandler2
 * treats code 1 as the win and shows the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class ResultMessageAnimationListener implements Animation.AnimationListener
{
	final Level_1_3_LengthActivity activity;

    ResultMessageAnimationListener(Level_1_3_LengthActivity level_1_3_lengthactivity) {
        super();
         this.activity = level_1_3_lengthactivity;
    }

	public void onAnimationEnd(Animation animation) 
	{
		activity.handler.sendEmptyMessage(1);
	}

	public void onAnimationRepeat(Animation animation){}

	public void onAnimationStart(Animation animation){}
}
