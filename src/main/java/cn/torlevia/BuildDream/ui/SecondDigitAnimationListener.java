package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class SecondDigitAnimationListener implements Animation.AnimationListener {
    final Level_2_1_LengthActivity activity;

    SecondDigitAnimationListener(Level_2_1_LengthActivity activity) {
        this.activity = activity;
    }

    /**
     * This chains the third goods animation after the previous one ends.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.goodsView3.setVisibility(0);
        this.activity.rabbitAnimation3.setFillEnabled(true);
        // Fill-after keeps the view at the animation's end position instead of snapping back.
        this.activity.rabbitAnimation3.setFillAfter(true);
        // 1 is Animation.ZORDER_TOP, which draws this view above the others while it animates.
        this.activity.rabbitAnimation3.setZAdjustment(1);
        this.activity.goodsView3.startAnimation(this.activity.rabbitAnimation3);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
