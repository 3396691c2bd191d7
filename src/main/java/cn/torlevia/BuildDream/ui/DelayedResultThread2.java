/*
 * Waits 1.5 seconds, then posts pass code 1; any failure of the sleep is ignored, so the message
 * is still sent.
 */
package cn.torlevia.BuildDream.ui;

class DelayedResultThread2 extends Thread {
	final Level_3_3_AreaActivity activity;

	DelayedResultThread2(Level_3_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			sleep(1500);
		} catch (Exception e) {
		}
		activity.handler.sendEmptyMessage(1);
	}
}
