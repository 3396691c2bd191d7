/*
 * Stand-in for the kuzai ad SDK's utilities, an outside ad service that is not rebuilt here.
 * Sizes are converted for the screen and logs go to the Android log. There is no ad server:
 * no statistics are set up or sent, and no ad's app is known for a download url.
 */
package com.ralrorix.kuzai;

import android.content.Context;
import android.util.Log;

public class Utils {

	public static int dipToPx(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static void log(String msg) {
		Log.d("kuzai", msg);
	}

	public static Object getStatInfo(Context context) {
		return null;
	}

	public static void sendStat(Object statInfo, int code, int count, boolean now) {
	}

	public static AppInfo findAppInfo(Context context, String url) {
		return null;
	}
}
