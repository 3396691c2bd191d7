/*
 * Stand-in for the kuzai ad SDK's logger, an outside ad service that is not rebuilt here. It
 * writes to the Android log.
 */
package com.ralrorix.kuzai.util;

import android.util.Log;

public class Logger {

	public static void log(String msg) {
		Log.d("kuzai", msg);
	}

	public static void logWithTag(String tag, String msg) {
		Log.d(tag, msg);
	}
}
