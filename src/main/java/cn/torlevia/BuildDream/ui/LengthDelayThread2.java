/*
 * Waits about one second on its own thread, then posts message 1 to the length activity's handler.
 * It posts even if the sleep is interrupted.
 */
package cn.torlevia.BuildDream.ui;

class LengthDelayThread2 extends Thread {
	
	final Level_3_1_LengthActivity activity;
	
	LengthDelayThread2(Level_3_1_LengthActivity lengthActivity) {
		activity = lengthActivity;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(1000L);
		} catch (Exception exception) {
		}
		activity.handler.sendEmptyMessage(1);
	}
}
