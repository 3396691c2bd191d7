/*
 * Starts the key frame animation from the view tree's pre-draw callback. Returning true lets each
 * draw pass continue.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class StartAnimationOnPreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {
    final Level6LengthResultHandler handler;

    StartAnimationOnPreDrawListener2(Level6LengthResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onPreDraw() {
        // Runs on every pre-draw while the listener stays registered.
        handler.activity.bgAnimation.start();
        return true;
    }
}
