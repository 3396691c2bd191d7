/*
 * Waits about one second on its own thread and then posts message 1 to the activity's
 * stateHandler, even if the sleep throws.
 */
package cn.torlevia.BuildDream.ui;

/*开启一个1000毫秒的延时线程*/
class DelayedMessageThread4 extends Thread {
	final Level_4_2_WeigthActivity activity;

	DelayedMessageThread4(Level_4_2_WeigthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			sleep(1000);
		} catch (Exception ee) {

		}
		activity.stateHandler.sendEmptyMessage(1);
	}
}
