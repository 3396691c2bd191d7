/*
 * Shows the ad library's popup ad for a numeric type code.
 */
package cn.torlevia.BuildDream.ads;

import android.content.Context;

import cn.waps.AppConnect;

/**
 * 弹出广告
 * 
 */
public class PopupAds {
	/**
	 * Any type other than 1 or 2 matches no case and shows nothing.
	 */
	public static void showPopupAd(Context context, int type) {
		switch (type) {
		case 1:
			AppConnect.getInstance(context).showPopAd(context);
			// 类型1会继续执行类型2的分支
		case 2:
			AppConnect.getInstance(context).showPopAd(context);
			break;
		}
	}
}
