/*
 * Waits about one second on its own thread, then posts message 1 to the area level's handler.
 */
package cn.torlevia.BuildDream.ui;

/**
 * 本内部类为延时1秒后发出消息1的线程
 */
class DelayedMessageThread3 extends Thread {
	final Level_4_2_AreaActivity activity;

	DelayedMessageThread3(Level_4_2_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// 100 * 10 = 1000 ms; an interrupt is swallowed, so message 1 is still sent, only
			// sooner.
			sleep(100 * 10);
		} catch (Exception e) {
		}
		activity.handler.sendEmptyMessage(1);
	}
}
