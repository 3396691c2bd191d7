/*
 * Starts the key's AnimationDrawable on every pre-draw pass; returning true lets each frame go on
 * drawing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationStarter11 implements ViewTreeObserver.OnPreDrawListener {
	final AreaResultHandler handler;

	KeyAnimationStarter11(AreaResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public boolean onPreDraw() {
		handler.activity.animDrawable.start();
		return true;
	}
}
