/*
 * Waits 1.5 seconds off the UI thread, then sends message 1 so timeHandler opens the level-passed
 * dialog.
 */
package cn.torlevia.BuildDream.ui;

class DelayedMessageThread2 extends Thread {

	final Level_1_3_AreaActivity activity;

	DelayedMessageThread2(Level_1_3_AreaActivity level_1_3_each) {
		activity = level_1_3_each;
	}

	@Override
	public void run() {
		try {
			sleep(1500);
		} catch (Exception e) {
		}
		// Sent even if the sleep is interrupted, because the exception is ignored.
		activity.timeHandler.sendEmptyMessage(1);
	}
}
