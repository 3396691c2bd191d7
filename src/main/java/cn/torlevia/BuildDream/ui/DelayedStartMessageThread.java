/*
 * Waits about one second on its own thread, then sends message 1 to the activity's resultHandler;
 * an interrupted sleep is swallowed and the message is still sent.
 */
package cn.torlevia.BuildDream.ui;

class DelayedStartMessageThread extends Thread {
	final Level_4_1_AreaActivity activity;

	DelayedStartMessageThread(final Level_4_1_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			sleep(1000);

		} catch (Exception e) {

		}
		activity.resultHandler.sendEmptyMessage(1);
	}
}
