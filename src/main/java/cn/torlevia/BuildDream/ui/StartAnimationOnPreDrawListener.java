/*
 * Starts the key animation on each pre-draw pass while registered; returning true lets every draw
 * go ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class StartAnimationOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final Level41AreaMessageHandler owner;

	StartAnimationOnPreDrawListener(final Level41AreaMessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public boolean onPreDraw() {
		owner.activity.keyAnimation.start();
		return true;
	}
}
