/*
 * Starts the owner's key animation each time the key view's tree is about to draw; returning true
 * lets the drawing go ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class PreDrawStarter2 implements ViewTreeObserver.OnPreDrawListener
{
	final Level33MessageHandler owner;

	PreDrawStarter2(Level33MessageHandler owner)
	{
		this.owner = owner;
	}

	public boolean onPreDraw()
	{
		this.owner.owner.animationDrawable.start();
		return true;
	}
}
