/*
 * Starts the pass dialog's key animation when the key view is about to draw, and returns true so
 * drawing goes on.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class AreaPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
	
	final AreaHandler handler;

	AreaPreDrawListener(final AreaHandler handler){
		this.handler=handler;
	}


	public boolean onPreDraw() {
		// Runs on every pre-draw pass; this listener does not remove itself.
		handler.activity.animDrawable.start();

		return true;
	}
}
