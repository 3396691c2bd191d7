/*
 * Starts the key image's frame animation during the pre-draw pass; returning true lets that draw
 * go ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class StarAnimationStarter implements ViewTreeObserver.OnPreDrawListener{
	final LevelResultHandler2 handler;

	StarAnimationStarter(LevelResultHandler2 handler){
		this.handler = handler;
	}
	
	@Override
	public boolean onPreDraw() {
		handler.activity.backgroundAnimation.start();
		return true;
	}
}
