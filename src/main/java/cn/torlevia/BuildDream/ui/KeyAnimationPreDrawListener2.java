/*
 * Starts the key's frame animation just before the key view draws. Returning true lets that draw
 * go ahead, and start is called again on every pre-draw pass.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationPreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {

    KeyAnimationPreDrawListener2(Level13MessageHandler Level13MessageHandler) {
        this.handler = Level13MessageHandler;
    }

    final Level13MessageHandler handler;

    @Override
    public boolean onPreDraw() {
        handler.activity.levelAnimation.start();
        return true;
    }
}
