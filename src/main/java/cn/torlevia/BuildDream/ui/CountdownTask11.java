/*
 * A timer step that sleeps a second, adds one to penalty and posts tick code 0 while penalty is
 * below totalTime, then posts timeout code 2 once it is reached.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class CountdownTask11 extends TimerTask {
	final Level_3_3_AreaActivity activity;

	CountdownTask11(Level_3_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.penalty < activity.totalTime) {
			try {
				Thread.sleep(1000);
				activity.penalty++;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.handler.sendEmptyMessage(0);
		}
		// This check runs after the increment, so with totalTime 60 and penalty 59 a single run
		// posts 0 and then 2.
		if (activity.penalty >= activity.totalTime) {
			activity.handler.sendEmptyMessage(2);
		}
	}
}
