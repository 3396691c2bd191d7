/*
 * Starts the key's frame animation from a pre-draw callback, so it begins only once the key view
 * in the pass dialog is about to be drawn.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationStarter4 implements ViewTreeObserver.OnPreDrawListener {
    final Level21MessageHandler handler;

    KeyAnimationStarter4(Level21MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onPreDraw() {
        this.handler.activity.animationDrawable.start();
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
