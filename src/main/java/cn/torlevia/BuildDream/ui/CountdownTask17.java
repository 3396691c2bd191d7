package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * 定时任务
 * 
 */
class CountdownTask17 extends TimerTask {
	final Level_6_1_WeigthActivity activity2;

	/**
	 * Each run sleeps one second on the timer thread, adds 1 to timeOut and posts 0. If the sleep
	 * is interrupted, timeOut stays the same but 0 is still posted.
	 */
	public void run() {
		if (activity2.timeOut < activity2.baseValue) {

			try {
				Thread.sleep(1000L);
				activity2.timeOut = activity2.timeOut + 1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity2.uiHandler.sendEmptyMessage(0);
		}
		// Once timeOut reaches baseValue, every later run posts 3. Wrong answers can bring this
		// sooner by raising timeOut.
		if (activity2.timeOut >= activity2.baseValue) {
			activity2.uiHandler.sendEmptyMessage(3);
		}
	}

	CountdownTask17(Level_6_1_WeigthActivity weightactivity) {
		super();
		activity2 = weightactivity;
	}
}
