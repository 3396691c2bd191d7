/*
 * Starts the key AnimationDrawable saved in animDrawable as the view is about to draw, and returns
 * true so drawing proceeds.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final Level63ResultHandler handler;
	KeyAnimPreDrawListener(Level63ResultHandler handler) {
		this.handler = handler;
	}
	@Override
	public boolean onPreDraw() {
		 this.handler.activity.animDrawable.start();
		return true;
	}
}
