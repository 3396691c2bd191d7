/*
 * Starts the key's AnimationDrawable from a pre-draw callback, just as the view is about to draw;
 * returning true lets that drawing pass continue.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationStarter2 implements ViewTreeObserver.OnPreDrawListener {

	final Level12ResultHandler2 handler;

	KeyAnimationStarter2(Level12ResultHandler2 handler) {
		this.handler = handler;
	}

	@Override
	public boolean onPreDraw() {
		handler.activity.backgroundAnim.start();
		return true;
	}	
}
