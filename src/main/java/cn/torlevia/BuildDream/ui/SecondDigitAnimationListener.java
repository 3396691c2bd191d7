/*
 * Forms the second link of the reveal chain. When the animation it watches ends, goodsView3
 * becomes visible and runs rabbitAnimation3, as FirstDigitAnimationListener does for goodsView2
 * and ThirdDigitAnimationListener for goodsView4.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class SecondDigitAnimationListener implements Animation.AnimationListener {
    final Level_2_1_LengthActivity activity;

    SecondDigitAnimationListener(Level_2_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Visibility is set first, so the view is shown while it animates.
        this.activity.goodsView3.setVisibility(View.VISIBLE);
        this.activity.rabbitAnimation3.setFillEnabled(true);
        // Fill after keeps goodsView3 at the animation's end position rather than snapping back.
        this.activity.rabbitAnimation3.setFillAfter(true);
        // Animation.ZORDER_TOP draws this view above the others while it animates.
        this.activity.rabbitAnimation3.setZAdjustment(Animation.ZORDER_TOP);
        this.activity.goodsView3.startAnimation(this.activity.rabbitAnimation3);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
