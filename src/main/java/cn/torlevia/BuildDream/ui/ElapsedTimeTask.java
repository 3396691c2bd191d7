package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class ElapsedTimeTask extends TimerTask {
	final Level_2_3_AreaActivity activity;

	ElapsedTimeTask(Level_2_3_AreaActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each run blocks one second, adds one and posts 0 to redraw the bar. An interrupt skips the
	 * increment but still posts 0. At baseValue it posts 2 on every run until the timer is
	 * cancelled.
	 */
	public void run() {
		if (activity.penalty < activity.baseValue) {
			try {
				Thread.sleep(1000L);
				activity.penalty = (1 + activity.penalty);
			} catch (InterruptedException localInterruptedException) {
				localInterruptedException.printStackTrace();
			}
			activity.uiHandler.sendEmptyMessage(0);
		}
		if (activity.penalty >= activity.baseValue)
			activity.uiHandler.sendEmptyMessage(2);
	}
}
