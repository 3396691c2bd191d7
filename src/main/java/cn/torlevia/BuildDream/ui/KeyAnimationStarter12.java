/*
 * Starts the key's frame animation from a pre-draw callback, so the drawable is attached and laid
 * out before it runs.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver.OnPreDrawListener;

/**
 * 本内部类为启动钥匙的帧动画
 */
class KeyAnimationStarter12 implements OnPreDrawListener {
	final LevelResultHandler3 activity;

	KeyAnimationStarter12(LevelResultHandler3 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		activity.activity.frameAnimation.start();
		// Returning true lets the frame draw; the listener stays registered, so start() runs
		// before every draw.
		return true;
	}
}
