/*
 * Connects the end of a level animation to the result handler. When the animation ends, it posts
 * message 1 to the activity's handler, and Level6LengthResultHandler answers that message by
 * stopping the timer and opening the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class CompletionAnimationListener implements Animation.AnimationListener {
    final Level_6_1_LengthActivity activity;

    CompletionAnimationListener(Level_6_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // After the animation finished, show the pass dialog
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
