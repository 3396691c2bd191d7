/*
 * Advances the level's elapsed-seconds counter once per run and tells timeHandler to refresh the
 * time bar (0) or end the level (2).
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class CountdownTask3 extends TimerTask {
	final Level_1_3_AreaActivity activity;

	CountdownTask3(Level_1_3_AreaActivity level_1_3_each) {
		activity = level_1_3_each;
	}

	@Override
	public void run() {
		if (activity.penaltyTime < activity.totalTime) {
			try {
				Thread.sleep(1000);
				activity.penaltyTime += 1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.timeHandler.sendEmptyMessage(0);
		}
		// Checked again after the increment, so a run that moves 59 to 60 with a total of 60 sends
		// 0 and then 2.
		if (activity.penaltyTime >= activity.totalTime) {
			activity.timeHandler.sendEmptyMessage(2);
		}
	}
}
