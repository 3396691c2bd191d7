/*
 * Chains the level's intro animations. When the animation this listener watches ends, goods2View
 * becomes visible and starts elephantAnim2. SecondAnimationListener2 and ThirdAnimationListener2
 * repeat the same step for goods3View and goods4View.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FirstAnimationListener2 implements Animation.AnimationListener {
    final Level_6_1_LengthActivity activity;

    FirstAnimationListener2(Level_6_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // After first animation finished
        activity.goods2View.setVisibility(View.VISIBLE);
        // Fill-after keeps goods2View at the animation's end state instead of snapping back.
        // ZORDER_TOP draws it above other content while it runs.
        activity.elephantAnim2.setFillEnabled(true);
        activity.elephantAnim2.setFillAfter(true);
        activity.elephantAnim2.setZAdjustment(Animation.ZORDER_TOP);
        activity.goods2View.startAnimation(activity.elephantAnim2);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
