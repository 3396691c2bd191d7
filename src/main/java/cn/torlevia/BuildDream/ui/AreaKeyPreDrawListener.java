/*
 * Starts the key's frame animation just before the key view draws. It stays registered, so start()
 * runs before every draw pass.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class AreaKeyPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final Level31AreaHandler handler;

    AreaKeyPreDrawListener(Level31AreaHandler h) {
        handler = h;
    }

    public boolean onPreDraw() {
        handler.activity.backgroundAnimation.start();
        return true;
    }
}
