/*
 * Posted to redraw the sprite at the hourSlot current when it runs.
 */
package com.ralrorix.kuzai;

class SnapRecoverTask implements Runnable {
	final FloatingSprite sprite;

	SnapRecoverTask(FloatingSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void run() {
		sprite.showSpriteAt(sprite.hourSlot);
	}
}
