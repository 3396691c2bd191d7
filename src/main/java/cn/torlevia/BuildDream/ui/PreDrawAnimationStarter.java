/*
 * Pre-draw listener that starts the activity's animDrawable before the key view draws; returning
 * true lets that drawing pass go ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class PreDrawAnimationStarter implements ViewTreeObserver.OnPreDrawListener {
    final LevelResultHandler handler;

    PreDrawAnimationStarter(LevelResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onPreDraw() {
        handler.activity.animDrawable.start();
        return true;
    }
}
