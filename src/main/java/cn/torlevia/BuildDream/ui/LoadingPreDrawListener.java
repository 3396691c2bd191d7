/*
 * Starts the Loading screen's animation just before the view tree draws.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class LoadingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final Loading owner;

	LoadingPreDrawListener(Loading loading) {
		owner = loading;
	}

	@Override
	public boolean onPreDraw() {
		owner.animation.start();
		// This runs before every draw while the listener is registered, so start() is called each
		// time. Returning true lets the draw proceed.
		return true;
	}

}
