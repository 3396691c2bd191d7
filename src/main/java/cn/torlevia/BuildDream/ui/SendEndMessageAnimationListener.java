/*
 * Turns the end of an animation into a win. When the animation it is attached to finishes, message
 * 1 is posted to the activity's result handler, which shows the win dialog; animation start and
 * repeat are ignored.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class SendEndMessageAnimationListener implements Animation.AnimationListener {

    SendEndMessageAnimationListener(Level_1_3_WeigthActivity activity) {
        this.activity = activity;
    }

    final Level_1_3_WeigthActivity activity;

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.resultHandler.sendEmptyMessage(1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
