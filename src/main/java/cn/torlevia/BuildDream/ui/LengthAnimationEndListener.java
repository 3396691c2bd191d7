/*
 * Ties the end of an animation on the length activity to the result flow. When the animation
 * finishes, code 1 goes to progressHandler. LengthResultHandler answers code 1 by building and
 * showing the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class LengthAnimationEndListener implements Animation.AnimationListener {

    final Level_1_1_LengthActivity activity;

    LengthAnimationEndListener(Level_1_1_LengthActivity lengthActivity) {
        activity = lengthActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.progressHandler.sendEmptyMessage(1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
