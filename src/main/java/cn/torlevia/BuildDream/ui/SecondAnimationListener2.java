/*
 * Second step of the intro animation chain. When the watched animation ends, goods3View becomes
 * visible and starts elephantAnim3, mirroring FirstAnimationListener2 for the next goods view.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class SecondAnimationListener2 implements Animation.AnimationListener {
    final Level_6_1_LengthActivity activity;

    SecondAnimationListener2(Level_6_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // After second animation finished
        activity.goods3View.setVisibility(View.VISIBLE);
        // Fill-after keeps goods3View at the animation's end state, and ZORDER_TOP draws it above
        // other content while it runs.
        activity.elephantAnim3.setFillEnabled(true);
        activity.elephantAnim3.setFillAfter(true);
        activity.elephantAnim3.setZAdjustment(Animation.ZORDER_TOP);
        activity.goods3View.startAnimation(activity.elephantAnim3);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
