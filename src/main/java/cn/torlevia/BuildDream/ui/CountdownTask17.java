package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * 定时任务
 * 
 */
class CountdownTask17 extends TimerTask {
	final Level_6_1_WeigthActivity activity2;

	/**
	 * Each run sleeps one second on the timer thread, adds 1 to elapsedTime and posts 0. If the sleep
	 * is interrupted, elapsedTime stays the same but 0 is still posted.
	 */
	public void run() {
		if (activity2.elapsedTime < activity2.totalTime) {

			try {
				Thread.sleep(1000L);
				activity2.elapsedTime = activity2.elapsedTime + 1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity2.uiHandler.sendEmptyMessage(0);
		}
		// Once elapsedTime reaches totalTime, every later run posts 3. Wrong answers can bring this
		// sooner by raising elapsedTime.
		if (activity2.elapsedTime >= activity2.totalTime) {
			activity2.uiHandler.sendEmptyMessage(3);
		}
	}

	CountdownTask17(Level_6_1_WeigthActivity weightactivity) {
		super();
		activity2 = weightactivity;
	}
}
