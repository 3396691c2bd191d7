/*
 * Stand-in for the kuzai ad SDK's entry point, an outside ad service that is not rebuilt here.
 * It keeps one entry per process and hands a start call to the SDK's own FloatingSprite, whose
 * type 0 is the side sprite.
 */
package com.ralrorix.kuzai;

import android.content.Context;

public class a_2 {

	private static a_2 instance;

	public static synchronized a_2 a() {
		if (instance == null) {
			instance = new a_2();
		}
		return instance;
	}

	public void a(Context context, int type) {
		FloatingSprite.createInstance(context, type);
	}
}
