/*
 * Forms the third link of the reveal chain. When the animation it watches ends, goodsView4 becomes
 * visible and runs rabbitAnimation4, following the same pattern as the first and second listeners.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class ThirdDigitAnimationListener implements Animation.AnimationListener {
    final Level_2_1_LengthActivity activity;

    ThirdDigitAnimationListener(Level_2_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Visibility is set first, so goodsView4 is drawn during its animation.
        this.activity.goodsView4.setVisibility(View.VISIBLE);
        this.activity.rabbitAnimation4.setFillEnabled(true);
        // Fill after leaves goodsView4 at the animation's final position once it stops.
        this.activity.rabbitAnimation4.setFillAfter(true);
        // Animation.ZORDER_TOP draws this view above the others while it animates.
        this.activity.rabbitAnimation4.setZAdjustment(Animation.ZORDER_TOP);
        this.activity.goodsView4.startAnimation(this.activity.rabbitAnimation4);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
