/*
 * Starts the key animation each time the view tree is about to draw; returning true lets that
 * frame be drawn.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver.OnPreDrawListener;

class PreDrawAnimationListener implements OnPreDrawListener 
{
	final ResultHandler4 handler;

	PreDrawAnimationListener(ResultHandler4 resulthandler) {
		this.handler = resulthandler;
	}



	@Override
	public boolean onPreDraw() {
		handler.activity.keyAnimation.start(); 
		return true;
	}
}
