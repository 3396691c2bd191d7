/*
 * Stand-in for one download of the kuzai ad SDK, an outside ad service that is not rebuilt here.
 * It holds the url, the network type the download is bound to, its status and its callback; a
 * resume marks it running (status 1) and fetches nothing.
 */
package com.ralrorix.kuzai.download;

import com.ralrorix.kuzai.InstallCallback;

public class DownloadTask {

	private final String url;
	private final String networkType;
	private int status;
	private InstallCallback callback;

	public DownloadTask(String url, String networkType, int status) {
		this.url = url;
		this.networkType = networkType;
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	public String getNetworkType() {
		return networkType;
	}

	public int getStatus() {
		return status;
	}

	public void setCallback(InstallCallback callback) {
		this.callback = callback;
	}

	public void resume() {
		status = 1;
	}
}
