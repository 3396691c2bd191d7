/*
 * Starts the weight activity's key frame animation, reached through WeightResultHandler3, just
 * before a draw; returning true lets that draw go ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationPreDrawListener6 implements ViewTreeObserver.OnPreDrawListener {
	final WeightResultHandler3 outer;
	
	KeyAnimationPreDrawListener6(WeightResultHandler3 paramWeightResultHandler3) {
		this.outer = paramWeightResultHandler3;
	}
	
	@Override
	public boolean onPreDraw() {
		this.outer.outer.keyAnimation.start();
		return true;
	}
}
