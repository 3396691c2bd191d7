/*
 * Starts the weight result dialog's key frame animation from a pre-draw callback, returning true
 * so the pending draw goes ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class AnimationStartListener implements ViewTreeObserver.OnPreDrawListener {
    final LevelWeigthResultHandler owner;

    AnimationStartListener(LevelWeigthResultHandler that) {
        this.owner = that;
    }

    public boolean onPreDraw() {
        this.owner.owner.frameAnimation.start();
        return true;
    }
}
