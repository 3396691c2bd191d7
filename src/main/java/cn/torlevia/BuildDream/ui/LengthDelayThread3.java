/*
 * On its own thread, sleeps one second and then posts message 1 to updateHandler. Any exception
 * from the sleep is swallowed, so the message is always sent.
 */
package cn.torlevia.BuildDream.ui;

class LengthDelayThread3 extends Thread {

	final Level_5_1_LengthActivity activity;

	LengthDelayThread3(Level_5_1_LengthActivity level_5_1_lengthActivity) {
		super();
		activity = level_5_1_lengthActivity;
	}

	public void run() {
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}

		activity.updateHandler.sendEmptyMessage(1);

	}
}
