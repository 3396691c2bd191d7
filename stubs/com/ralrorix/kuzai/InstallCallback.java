/*
 * Stand-in for the kuzai ad SDK's callback that installs a finished download, an outside ad
 * service that is not rebuilt here. It holds the app it is for; the stand-in downloads finish
 * nothing, so it installs nothing.
 */
package com.ralrorix.kuzai;

import android.content.Context;

public class InstallCallback {

	private final Context context;
	private final AppInfo appInfo;
	private final Object listener;

	public InstallCallback(Context context, AppInfo appInfo, Object listener) {
		this.context = context;
		this.appInfo = appInfo;
		this.listener = listener;
	}
}
