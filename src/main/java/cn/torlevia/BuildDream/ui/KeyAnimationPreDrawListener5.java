/*
 * Starts the key AnimationDrawable stored on the Level_6_2_LengthActivity just before each draw
 * pass, and returns true so the draw goes ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationPreDrawListener5 implements ViewTreeObserver.OnPreDrawListener {
	final ResultHandler6 owner;

	KeyAnimationPreDrawListener5(ResultHandler6 resultHandler6) {
		owner = resultHandler6;
	}

	@Override
	public boolean onPreDraw() {
		owner.activity.animationDrawable.start();
		return true;
	}

}
