/*
 * Starts the activity's frame animation just before the key view draws; returning true lets the
 * draw go ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class PreDrawStarter implements ViewTreeObserver.OnPreDrawListener {

	final ResultHandler handler;

	PreDrawStarter(ResultHandler resultHandler) {
		handler = resultHandler;
	}

	@Override
	public boolean onPreDraw() {
		handler.activity.frameAnimation.start();
		return true;
	}
}
