/*
 * Moves from the splash screen to MainActivity when run, then finishes the splash so Back does not
 * return to it.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;

class SplashToMainRunnable implements Runnable {
    final SplashActivity activity;

    SplashToMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
