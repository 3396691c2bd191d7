/*
 * Starts the sprite icon's animation; the cast throws ClassCastException unless the icon's
 * drawable is an AnimationDrawable.
 */
package com.ralrorix.kuzai;

import android.graphics.drawable.AnimationDrawable;

class ShowRunnable implements Runnable {
	final FloatingSprite sprite;

	ShowRunnable(FloatingSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void run() {
		((AnimationDrawable) sprite.icon.getDrawable()).start();
	}
}
