/*
 * Chains the length activity's animations. When the watched animation ends, the second goods image
 * is made visible and lemon2Animation starts on it, and that animation can carry its own listener
 * further down the chain.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class LengthFirstDigitAnimationListener implements Animation.AnimationListener {

    final Level_1_1_LengthActivity activity;

    LengthFirstDigitAnimationListener(Level_1_1_LengthActivity lengthActivity) {
        activity = lengthActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.goodsImage2.setVisibility(View.VISIBLE);
        // Fill-after keeps the image at its final position instead of jumping back, and the top z
        // order draws it above other content while it moves.
        activity.lemon2Animation.setFillEnabled(true);
        activity.lemon2Animation.setFillAfter(true);
        activity.lemon2Animation.setZAdjustment(Animation.ZORDER_TOP);
        activity.goodsImage2.startAnimation(activity.lemon2Animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
