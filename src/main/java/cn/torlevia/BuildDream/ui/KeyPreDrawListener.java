/*
 * Starts the key's frame animation from a pre-draw pass, when the view is about to draw.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final Level23Handler handler;

	KeyPreDrawListener(Level23Handler handler2) {
		handler = handler2;
	}

	public boolean onPreDraw() {
		handler.activity.animationDrawable.start();
		// Returning true lets the pending draw go ahead.
		return true;
	}
}
