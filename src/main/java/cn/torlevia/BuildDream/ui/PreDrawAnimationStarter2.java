/*
 * Starts the key's frame animation from the view tree's pre-draw callback, once the win dialog's
 * key view is about to draw.
 */
package cn.torlevia.BuildDream.ui;

class PreDrawAnimationStarter2 implements
		android.view.ViewTreeObserver.OnPreDrawListener {
	
	  final LengthResultHandler2 handler;

	  PreDrawAnimationStarter2(LengthResultHandler2 lengthresulthandler) {
	    super();
        this.handler = lengthresulthandler;
    }

	public boolean onPreDraw() {
		handler.activity.animDrawable.start();
		// Returning true lets the current draw proceed; the listener stays registered, so start
		// runs before every draw pass.
		return true;
	}
}
