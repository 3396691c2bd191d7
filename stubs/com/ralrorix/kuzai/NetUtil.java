/*
 * Stand-in for the kuzai ad SDK's network helper, an outside ad service that is not rebuilt here.
 * It names the active network: "wifi", else the mobile access point (such as "3gnet"), or null
 * when there is none.
 */
package com.ralrorix.kuzai;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

	public static String getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null) {
			return null;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		return info.getExtraInfo();
	}
}
