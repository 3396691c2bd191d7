/*
 * Stand-in for the ad network SDK's AppConnect (cn.waps), which is an outside ad service and is
 * not rebuilt here. It keeps one connection per process, remembers whether the pop-up ad was
 * initialised, counts the pop-ups asked for and shows nothing. No network is used.
 */
package cn.waps;

import android.content.Context;

public class AppConnect {

	private static AppConnect instance;

	private boolean popAdReady;
	private int popAdsShown;

	private AppConnect() {
	}

	public static synchronized AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void initPopAd(Context context) {
		popAdReady = true;
	}

	/** Counts a pop-up ad once initPopAd has run; there is no ad to show. */
	public void showPopAd(Context context) {
		if (popAdReady) {
			popAdsShown++;
		}
	}

	public int getPopAdsShown() {
		return popAdsShown;
	}

	/** Ends the connection: the next getInstance starts a new one. */
	@Override
	public void finalize() {
		synchronized (AppConnect.class) {
			if (instance == this) {
				instance = null;
			}
		}
	}
}
