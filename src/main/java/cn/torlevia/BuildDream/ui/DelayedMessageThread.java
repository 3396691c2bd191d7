/*
 * Waits 1.5 seconds, then sends message 1, which makes the handler show the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

class DelayedMessageThread extends Thread {
	final Level_1_2_AreaActivity activity;

	DelayedMessageThread(Level_1_2_AreaActivity areaActivity) {
		activity = areaActivity;
	}

	@Override
	public void run() {
		try {
			sleep(1500L);
		} catch (Exception e) {
			// 被打断时直接发送消息
		}
		activity.handler.sendEmptyMessage(1);
	}
}
