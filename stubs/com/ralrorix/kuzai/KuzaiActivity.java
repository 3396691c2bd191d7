/*
 * Stand-in for the kuzai ad SDK's own screen, an outside ad service that is not rebuilt here. It is an
 * empty screen that knows whether it is open.
 */
package com.ralrorix.kuzai;

import android.app.Activity;
import android.os.Bundle;

public class KuzaiActivity extends Activity {

	private static Activity current;

	public static Activity getCurrent() {
		return current;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
	}

	@Override
	protected void onDestroy() {
		if (current == this) {
			current = null;
		}
		super.onDestroy();
	}
}
