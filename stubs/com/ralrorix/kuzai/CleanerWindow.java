/*
 * Stand-in for the kuzai ad SDK's memory cleaner (a leaf the sprite is dropped on), an outside ad
 * service that is not rebuilt here. It shows no leaf: its bounds are empty, so nothing is dropped
 * on it, and no hint about it is shown.
 */
package com.ralrorix.kuzai;

import android.content.Context;
import android.graphics.Rect;

public class CleanerWindow {

	public static boolean showHint = false;

	private static CleanerWindow instance;

	private final Rect bounds = new Rect();

	public static synchronized CleanerWindow getInstance(Context context) {
		if (instance == null) {
			instance = new CleanerWindow();
		}
		return instance;
	}

	public Rect getBounds() {
		return bounds;
	}

	public void show() {
	}

	public void hide() {
	}

	public void onSpriteEnter() {
	}

	public void onSpriteLeave() {
	}

	public void onSpriteDropped() {
	}
}
