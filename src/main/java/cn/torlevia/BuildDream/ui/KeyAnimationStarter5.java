/*
 * Starts the key's frame animation from a pre-draw callback, when the key image is about to be
 * drawn.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationStarter5 implements ViewTreeObserver.OnPreDrawListener {
	final Level22WeightResultHandler handler;

	KeyAnimationStarter5(Level22WeightResultHandler level22WeightResultHandler) {
		handler = level22WeightResultHandler;
	}

	@Override
	public boolean onPreDraw() {
		handler.activity.frameAnimation.start();
		// Returning true lets the draw go ahead; the listener is not removed, so start is called
		// again on later pre-draws.
		return true;
	}
}
