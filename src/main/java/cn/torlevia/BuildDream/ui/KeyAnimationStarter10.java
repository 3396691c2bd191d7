/*
 * Starts the key image's AnimationDrawable from a pre-draw callback, so it runs once the view is
 * about to be drawn.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationStarter10 implements ViewTreeObserver.OnPreDrawListener
{
    KeyAnimationStarter10(Level32MessageHandler handler) {
        this.handler = handler;
    }
    final Level32MessageHandler handler;
    @Override
    public boolean onPreDraw() {
        handler.activity.loadingAnimation.start();
        // Returning true lets each draw pass go ahead, and each pass calls start again.
        return true;
    }
}
