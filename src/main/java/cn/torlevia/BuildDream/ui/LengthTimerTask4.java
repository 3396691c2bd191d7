/*
 * Timer task for the length level: each run waits one second, adds it to usedTime and posts 0, and
 * posts 2 once time is up.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * 本内部类为计时器的响应
 * 此计时器为1秒钟，每超过1秒发出一次消息，信息标志为0，计时到达总时间发出一次消息，信息标志为2
 */
class LengthTimerTask4 extends TimerTask {
	final Level_4_2_LengthActivity activity;

	LengthTimerTask4(Level_4_2_LengthActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// Example with totalTime 3 and usedTime 2: the run sleeps, sets usedTime to 3, posts 0,
		// and then also posts 2.
		if (activity.usedTime < activity.totalTime) {
			try {
				Thread.sleep(1000);
				activity.usedTime += 1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Message 0 is posted even after an interrupt, when usedTime was not incremented.
			activity.handler.sendEmptyMessage(0);
		}
		if (activity.usedTime >= activity.totalTime) {
			// Once the limit is reached, every later run posts 2 again until the handler cancels
			// the timer.
			activity.handler.sendEmptyMessage(2);
		}
	}
}
