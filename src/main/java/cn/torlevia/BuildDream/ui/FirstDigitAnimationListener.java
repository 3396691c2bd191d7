/*
 * Chains the level's reveal animations. When the animation this listener watches ends, goodsView2
 * is made visible and runs rabbitAnimation2. SecondDigitAnimationListener and
 * ThirdDigitAnimationListener take the same step for goodsView3 and goodsView4.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FirstDigitAnimationListener implements Animation.AnimationListener {
    final Level_2_1_LengthActivity activity;

    FirstDigitAnimationListener(Level_2_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view is made visible before its animation starts, so it is drawn while it moves.
        this.activity.goodsView2.setVisibility(View.VISIBLE);
        this.activity.rabbitAnimation2.setFillEnabled(true);
        // With fill after set, goodsView2 keeps the animation's final transform instead of
        // snapping back when the animation ends.
        this.activity.rabbitAnimation2.setFillAfter(true);
        // Animation.ZORDER_TOP draws this view above the others while it animates.
        this.activity.rabbitAnimation2.setZAdjustment(Animation.ZORDER_TOP);
        this.activity.goodsView2.startAnimation(this.activity.rabbitAnimation2);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
