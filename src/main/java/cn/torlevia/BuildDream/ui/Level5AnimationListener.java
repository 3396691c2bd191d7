/*
 * Relays the end of a level 5 animation to the activity by sending message 1 on its handler; start
 * and repeat events do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

/**
 * 动画  level5的动画监听事件
 *
 */
class Level5AnimationListener
    implements android.view.animation.Animation.AnimationListener {
    final Level_5_2_WeigthActivity activity;

    Level5AnimationListener(Level_5_2_WeigthActivity level_5_2_weigthactivity)
    {
        activity = level_5_2_weigthactivity;
    }

    public void onAnimationEnd(Animation animation)
    {
        // Only the end event posts anything; the handler decides what follows.
        activity.handler.sendEmptyMessage(1);
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}
