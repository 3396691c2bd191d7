/*
 * Thread that waits 1.5 seconds, then sends message 1 so the handler shows the pass dialog; an
 * interrupted sleep sends it early.
 */
package cn.torlevia.BuildDream.ui;

class WinDelayThread extends Thread {
	final Level_3_2_LengthActivity activity;

	WinDelayThread(Level_3_2_LengthActivity paramLevel_3_2_LengthActivity) {
		this.activity = paramLevel_3_2_LengthActivity;
	}

	@Override
	public void run() {
		try {
			sleep(1500L);
		} catch (Exception localException) {
		}
		this.activity.handler.sendEmptyMessage(1);
	}
}
