/*
 * A TimerTask that logs the added package's name while holding KuzaiReceiver.lock, so the log is
 * serialised with other code that locks it.
 */
package com.ralrorix.kuzai;

import java.util.TimerTask;

class PackageAddedTask extends TimerTask {
	final KuzaiReceiver receiver;
	final String packageName;

	PackageAddedTask(KuzaiReceiver receiver, String packageName) {
		this.receiver = receiver;
		this.packageName = packageName;
	}

	@Override
	public void run() {
		synchronized (KuzaiReceiver.lock) {
			Utils.log("package added == " + packageName);
		}
	}
}
