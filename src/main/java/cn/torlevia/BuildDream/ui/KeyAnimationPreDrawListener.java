/*
 * Starts the key frame animation kept in the length activity's answerAnimation just before the key
 * view draws. It returns true so the draw still goes ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final LengthResultHandler handler;

    KeyAnimationPreDrawListener(LengthResultHandler resultHandler) {
        handler = resultHandler;
    }

    @Override
    public boolean onPreDraw() {
        // This runs on every pre-draw pass for as long as the listener stays registered.
        handler.activity.answerAnimation.start();
        return true;
    }
}
