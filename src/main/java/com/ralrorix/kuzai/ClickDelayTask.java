/*
 * When run, shows the sprite at whatever hourSlot holds at that moment.
 */
package com.ralrorix.kuzai;

class ClickDelayTask implements Runnable {
	final FloatingSprite sprite;

	ClickDelayTask(FloatingSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void run() {
		sprite.showSpriteAt(sprite.hourSlot);
	}
}
