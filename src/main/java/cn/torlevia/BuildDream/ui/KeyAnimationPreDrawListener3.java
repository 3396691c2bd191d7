/*
 * Pre-draw callback that starts the key animation stored on the weight activity. Returning true
 * lets each draw go ahead, and start is called on every pre-draw pass while the listener is
 * registered.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationPreDrawListener3 implements ViewTreeObserver.OnPreDrawListener {
	
	final WeightResultHandler handler;
	
	KeyAnimationPreDrawListener3(WeightResultHandler weightResultHandler) {
		handler = weightResultHandler;
	}
	
	@Override
	public boolean onPreDraw() {
		handler.activity.animationDrawable.start();
		return true;
	}
}
