/*
 * When run, zeroes the sprite's frameCounter and pendingFrame together in one step.
 */
package com.ralrorix.kuzai;

class ResetRunnable implements Runnable {
	final FloatingSprite sprite;

	ResetRunnable(FloatingSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void run() {
		sprite.frameCounter = 0;
		sprite.pendingFrame = 0;
	}
}
