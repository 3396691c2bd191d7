/*
 * Starts the key's frame animation in the pre-draw pass, once the key image is attached and about
 * to be drawn.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimStartListener implements ViewTreeObserver.OnPreDrawListener {

	final Level21ResultHandler handler;
	
	KeyAnimStartListener(Level21ResultHandler handler){
		this.handler = handler;
	}
	
	/**
	 * The listener is never removed here, so start() is called before every draw; returning true
	 * lets each draw go ahead.
	 */
	@Override
	public boolean onPreDraw() {
		handler.activity.frameAnimation.start();
		return true;
	}

}
