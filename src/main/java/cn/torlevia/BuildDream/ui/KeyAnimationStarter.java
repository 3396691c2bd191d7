/*
 * Pre-draw listener that starts the key animation the result handler stored on the activity.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationStarter implements ViewTreeObserver.OnPreDrawListener {
	final Level12ResultHandler resultHandler;
	
	KeyAnimationStarter(Level12ResultHandler handler) {
		resultHandler = handler;
	}

	@Override
	public boolean onPreDraw() {
		resultHandler.activity.idleAnimation.start();
		// Returning true lets the pending draw go ahead.
		return true;
	}
}
