/*
 * Continues the animation chain on the length activity. When the watched animation ends, the third
 * goods image becomes visible and lemon3Animation starts on it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class LengthLastDigitAnimationListener implements Animation.AnimationListener {

    final Level_1_1_LengthActivity activity;

    LengthLastDigitAnimationListener(Level_1_1_LengthActivity lengthActivity) {
        activity = lengthActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.goodsImage3.setVisibility(View.VISIBLE);
        // Fill-after holds the image where the animation leaves it, and the top z order keeps it
        // drawn above other content during the move.
        activity.lemon3Animation.setFillEnabled(true);
        activity.lemon3Animation.setFillAfter(true);
        activity.lemon3Animation.setZAdjustment(Animation.ZORDER_TOP);
        activity.goodsImage3.startAnimation(activity.lemon3Animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
