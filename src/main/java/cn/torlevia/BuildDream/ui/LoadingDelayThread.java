/*
 * Background thread that waits two seconds and then sends an empty message to the Loading screen's
 * handler. If the sleep is interrupted, the message goes out early.
 */
package cn.torlevia.BuildDream.ui;

import android.os.Message;

class LoadingDelayThread extends Thread {

	final Loading owner;
	@Override
	public void run() {
		try {
			sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Message message = owner.handler.obtainMessage();
		owner.handler.sendMessage(message);
	}

	LoadingDelayThread(Loading loading) {
		owner = loading;
	}

}
