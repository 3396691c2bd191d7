/*
 * Each timer run advances the level's penalty counter by one while it is below totalTime and posts
 * message 0 to refresh the time bar, then posts message 2 once the limit is reached.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class CountdownTask8 extends TimerTask {
	final Level_2_2_WeigthActivity activity;

	CountdownTask8(Level_2_2_WeigthActivity level_2_2_weigthactivity) {
		activity = level_2_2_weigthactivity;
	}

	@Override
	public void run() {
		if (activity.penalty < activity.totalTime) {
			try {
				// The one-second sleep runs on the timer thread; if interrupted, penalty is not
				// increased but message 0 still posts. With totalTime 30 and penalty 29, one run
				// posts both 0 and 2.
				Thread.sleep(1000);
				activity.penalty = activity.penalty + 1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.handler.sendEmptyMessage(0);
		}
		if (activity.penalty >= activity.totalTime) {
			activity.handler.sendEmptyMessage(2);
		}
	}
}
