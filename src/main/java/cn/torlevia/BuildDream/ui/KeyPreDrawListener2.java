/*
 * Starts the level-6 key animation on every pre-draw pass and returns true so the pending draw
 * goes ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

/**
 * 钥匙预备绘制监听器
 * 
 */
class KeyPreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {
	final Level6Handler2 handler;

	public boolean onPreDraw() {
		handler.activity.animationDrawable.start();
		return true;
	}

	KeyPreDrawListener2(Level6Handler2 level6handler2) {
		super();
		handler = level6handler2;
	}
}
