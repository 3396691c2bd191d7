/*
 * Posted as a Runnable, it starts the given AnimationDrawable when it runs rather than when it is
 * built.
 */
package com.ralrorix.kuzai;

import android.graphics.drawable.AnimationDrawable;

class AnimationStartTask implements Runnable {
	final FloatingSprite sprite;
	final AnimationDrawable animation;

	AnimationStartTask(FloatingSprite sprite, AnimationDrawable animation) {
		this.sprite = sprite;
		this.animation = animation;
	}

	@Override
	public void run() {
		animation.start();
	}
}
