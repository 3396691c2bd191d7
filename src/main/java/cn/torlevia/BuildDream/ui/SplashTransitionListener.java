/*
 * When the index screen's animation ends, the app moves on to SplashActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.animation.Animation;

class SplashTransitionListener implements Animation.AnimationListener {
    final IndexActivity activity;

    SplashTransitionListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent splashIntent = new Intent(this.activity, SplashActivity.class);
        // finish() is called before startActivity(), and both take effect after this callback
        // returns. The index activity then leaves the back stack, so Back from the splash screen
        // does not return to it.
        this.activity.finish();
        this.activity.startActivity(splashIntent);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
