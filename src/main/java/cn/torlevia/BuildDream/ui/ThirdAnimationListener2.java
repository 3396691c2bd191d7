/*
 * Third step of the intro animation chain. When the watched animation ends, goods4View becomes
 * visible and starts elephantAnim4, following the same pattern as the first two listeners.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class ThirdAnimationListener2 implements Animation.AnimationListener {
    final Level_6_1_LengthActivity activity;

    ThirdAnimationListener2(Level_6_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // After third animation finished
        activity.goods4View.setVisibility(View.VISIBLE);
        // Fill-after keeps goods4View at the animation's end state, and ZORDER_TOP draws it above
        // other content while it runs.
        activity.elephantAnim4.setFillEnabled(true);
        activity.elephantAnim4.setFillAfter(true);
        activity.elephantAnim4.setZAdjustment(Animation.ZORDER_TOP);
        activity.goods4View.startAnimation(activity.elephantAnim4);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
