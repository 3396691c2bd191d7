/*
 * The cleaner is reached through CleanerWindow.getInstance with FloatingSprite's static
 * appContext.
 */
package com.ralrorix.kuzai;

import android.view.WindowManager;

class ReleaseDelayTask implements Runnable {
	final FloatingSprite sprite;

	ReleaseDelayTask(FloatingSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void run() {
		// After a drop on the cleaner, the sprite takes touches again and shows its hour;
		// showSpriteAt updates the window, which applies the flags.
		CleanerWindow.getInstance(FloatingSprite.appContext).hide();
		// Plain assignment drops every earlier flag; touches outside the sprite then reach the
		// windows behind, and key focus stays elsewhere.
		sprite.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		sprite.showSpriteAt(sprite.hourSlot);
	}
}
