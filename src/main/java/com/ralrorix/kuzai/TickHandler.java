/*
 * A Handler bound to one sprite; every message whose what is not 3 is ignored.
 */
package com.ralrorix.kuzai;

import android.os.Handler;
import android.os.Message;

class TickHandler extends Handler {
	final FloatingSprite sprite;

	TickHandler(FloatingSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void handleMessage(Message msg) {
		// Message 3 ends what showAndHide played and shows the sprite of the current hour.
		if (msg.what == 3) {
			sprite.showSpriteAt(sprite.hourSlot);
		}
	}
}
