/*
 * On its own thread, sleeps one second, ignoring any exception, and then always posts message 1 to
 * the activity's handler.
 */
package cn.torlevia.BuildDream.ui;

/**
 * 此类启动一个延时线程，等待1秒让动画显示，随后通知handler进入下一关。
 * 
 */
class WeightDelayThread extends Thread {

	final Level_5_1_WeigthActivity activity;

	WeightDelayThread(Level_5_1_WeigthActivity level_5_1_weigthActivity) {
		super();
		activity = level_5_1_weigthActivity;
	}

	public void run() {
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}

		activity.handler.sendEmptyMessage(1);

	}
}
