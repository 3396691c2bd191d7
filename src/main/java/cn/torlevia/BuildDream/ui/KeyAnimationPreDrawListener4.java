/*
 * Starts the owner activity's frameAnimation each time the key view is about to draw, and returns
 * true so the draw goes ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationPreDrawListener4 implements ViewTreeObserver.OnPreDrawListener {
    final ResultHandler5 owner;

    KeyAnimationPreDrawListener4(ResultHandler5 handler) {
        owner = handler;
    }

    public boolean onPreDraw() {
        owner.owner.frameAnimation.start();
        return true;
    }
}
