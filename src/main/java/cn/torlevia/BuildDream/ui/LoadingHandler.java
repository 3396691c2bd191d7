/*
 * Handler for the Loading screen: any message closes that screen and starts MainActivity, and the
 * message's content is never read.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
	final Loading owner;

	LoadingHandler(Loading loading) {
		owner = loading;
	}

	@Override
	public void handleMessage(Message msg) {

		owner.finish();
		Intent intent = new Intent();
		intent.setClass(owner, MainActivity.class);
		owner.startActivity(intent);
		super.handleMessage(msg);
	}
};
