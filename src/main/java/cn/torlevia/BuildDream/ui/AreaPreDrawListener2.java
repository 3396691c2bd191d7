/*
 * Starts the handler's activity key animation just before drawing, and returns true so the draw
 * pass goes on.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class AreaPreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {
	final AreaHandler2 handler;

	AreaPreDrawListener2(AreaHandler2 areaHandler2) {
		handler = areaHandler2;
	}

	@Override
	public boolean onPreDraw() {
		handler.activity.keyAnimation.start();
		return true;
	}
}
