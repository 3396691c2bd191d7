/*
 * Pre-draw hook that starts the activity's key frame animation and returns true, so drawing
 * continues; it stays registered for every draw.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationStarter8 implements ViewTreeObserver.OnPreDrawListener{
	final ResultHandler2 handler;

    KeyAnimationStarter8(ResultHandler2 handler) {
        this.handler = handler;
    }

	@Override
	public boolean onPreDraw() {
		this.handler.activity.keyAnimation.start();
		return true;
	}
}
