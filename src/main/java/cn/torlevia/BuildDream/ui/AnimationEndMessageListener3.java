/*
 * Turns the end of an animation into a level-passed event. onAnimationEnd posts message code 1 to
 * the activity's handler, which is the code Level21MessageHandler answers by building the pass
 * dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class AnimationEndMessageListener3 implements Animation.AnimationListener {
    final Level_2_1_LengthActivity activity;

    AnimationEndMessageListener3(Level_2_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
