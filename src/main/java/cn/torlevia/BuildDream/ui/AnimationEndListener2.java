/*
 * Listens for an animation to finish and then sends message 1 to the activity's handler, which
 * LevelResultHandler answers by building the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class AnimationEndListener2 implements Animation.AnimationListener {
    final Level_1_1_WeigthActivity activity;

    AnimationEndListener2(Level_1_1_WeigthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 显示过关对话框
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
