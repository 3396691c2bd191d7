/*
 * Starts the key's frame animation just before the view draws; returning true lets drawing
 * continue, and the listener stays registered afterwards.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class StarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final LengthResultHandler3 activity;

	StarPreDrawListener(LengthResultHandler3 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		activity.activity.levelAnimationDrawable.start();
		return true;
	}

}
