/*
 * Starts the key frame animation from a pre-draw callback. Returning true lets each draw go ahead,
 * and since the listener stays registered, start is called again before every draw.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class StarAnimationStarter2 implements ViewTreeObserver.OnPreDrawListener {
	final Level22MessageHandler handler;

	StarAnimationStarter2(Level22MessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public boolean onPreDraw() {
		handler.activity.levelAnimDrawable.start();

		return true;
	}
}
