/*
 * Starts the owning Level1Handler activity's wrongAnimation just before the view tree draws, and
 * returns true so that drawing still goes ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class AnimationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final Level1Handler owner;

    AnimationPreDrawListener(Level1Handler tempActivity) {
        owner = tempActivity;
    }

    @Override
    public boolean onPreDraw() {
        owner.activity.wrongAnimation.start();
        return true;
    }

}
