/*
 * Stand-in for the kuzai ad SDK's cache of sprite animations, an outside ad service that is not
 * rebuilt here. It holds no animations, so every lookup misses and the sprite shows its still
 * images.
 */
package com.ralrorix.kuzai;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

public class AnimationCache {

	private static AnimationCache instance;

	public static synchronized AnimationCache getInstance(Context context) {
		if (instance == null) {
			instance = new AnimationCache();
		}
		return instance;
	}

	public AnimationDrawable getAnimation(int index) {
		return null;
	}

	public AnimationDrawable getAlternateAnimation(int index) {
		return null;
	}

	public AnimationDrawable getLeftSideAnimation() {
		return null;
	}

	public AnimationDrawable getRightSideAnimation() {
		return null;
	}

	public int getWidth(int index) {
		return 0;
	}

	public int getHeight(int index) {
		return 0;
	}
}
