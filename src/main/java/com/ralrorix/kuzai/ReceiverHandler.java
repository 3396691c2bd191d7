/*
 * Runs the owning receiver's processPendingTasks with its most recently stored context for any
 * message, whatever its what value.
 */
package com.ralrorix.kuzai;

import android.os.Handler;
import android.os.Message;

class ReceiverHandler extends Handler {
	final KuzaiReceiver receiver;

	ReceiverHandler(KuzaiReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		receiver.processPendingTasks(receiver.context);
	}
}
