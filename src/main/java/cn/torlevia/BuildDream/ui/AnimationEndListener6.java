/*
 * Relays the end of a view animation to the activity's timer handler as message 1, which makes
 * Level32MessageHandler stop the timer and build the level-passed dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class AnimationEndListener6 implements Animation.AnimationListener
{
    AnimationEndListener6(Level_3_2_WeigthActivity activity) {
        this.activity = activity;
    }
    final Level_3_2_WeigthActivity activity;

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the end event matters; repeat and start are left empty, so a repeating animation
        // sends nothing until it finally ends.
        activity.timerHandler.sendEmptyMessage(1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
