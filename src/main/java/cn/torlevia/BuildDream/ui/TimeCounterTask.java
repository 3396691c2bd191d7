package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class TimeCounterTask extends TimerTask {
	final Level_4_1_AreaActivity activity;

	TimeCounterTask(final Level_4_1_AreaActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		// Each run waits a second, adds one second and posts a tick. If interrupted, the tick is
		// still posted without adding a second. Once penaltyTime reaches initialTime, every run
		// posts 2 until the timer is cancelled.
		if (activity.penaltyTime < activity.initialTime) {
			try {
				Thread.sleep(1000);
				activity.penaltyTime = activity.penaltyTime + 1;
			} catch (InterruptedException e1) {

				e1.printStackTrace();
			}
			activity.resultHandler.sendEmptyMessage(0);
		}
		if (activity.penaltyTime >= activity.initialTime) {
			activity.resultHandler.sendEmptyMessage(2);
		}
	}
}
