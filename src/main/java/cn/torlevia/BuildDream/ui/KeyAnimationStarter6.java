/*
 * Starts the key's frame animation from a pre-draw callback; returning true lets the frame draw,
 * and the listener stays registered, so start is called before each draw.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationStarter6 implements ViewTreeObserver.OnPreDrawListener {    

	final LengthResultHandler4 handler;

	KeyAnimationStarter6(LengthResultHandler4 handler) {
		this.handler = handler;
	}

    @Override
    public boolean onPreDraw() {    
	    handler.activity.frameAnimation.start();//开始播放  	
		return true;
    }    
}
