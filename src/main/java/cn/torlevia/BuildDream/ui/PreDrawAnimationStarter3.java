/*
 * Starts the key frame animation kept on the activity just before the view draws.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class PreDrawAnimationStarter3 implements ViewTreeObserver.OnPreDrawListener {

	final ResultHandler3 handler;

	PreDrawAnimationStarter3(final ResultHandler3 handlerInclude) {
		handler = handlerInclude;
	}

	@Override
	public boolean onPreDraw() {
		handler.activity.animationDrawable.start();
		// Returning true lets the draw go ahead; the listener stays registered, so start runs on
		// every pre-draw pass.
		return true;
	}

}
