/*
 * Advances the level countdown by one elapsed second per run and messages the activity's handler
 * to redraw the bar or end the round.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
	final Level_1_2_AreaActivity activity;

	CountdownTimerTask(Level_1_2_AreaActivity areaActivity) {
		activity = areaActivity;
	}

	@Override
	public void run() {
		if (activity.penalty < activity.totalTime) {
			try {
				Thread.sleep(1000L);
				activity.penalty += 1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.handler.sendEmptyMessage(0);
		}
		// Checked after the increment, so the run that reaches totalTime sends 0 and then 2.
		if (activity.penalty >= activity.totalTime)
			activity.handler.sendEmptyMessage(2);
	}
}
