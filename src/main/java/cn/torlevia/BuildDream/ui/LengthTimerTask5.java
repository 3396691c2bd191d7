package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class LengthTimerTask5 extends TimerTask {
	final Level_5_1_LengthActivity activity;

	LengthTimerTask5(Level_5_1_LengthActivity level_5_1_lengthActivity) {
		super();
		activity = level_5_1_lengthActivity;
	}

	@Override
	public void run() {
		// Each run waits a second, adds one and posts message 0 to refresh progress. Once usedTime
		// reaches totalTime, message 2 reports the timeout. An interrupted sleep skips the
		// increment but still posts the refresh.
		if (activity.usedTime < activity.totalTime) {
			try {
				Thread.sleep(1000);
				activity.usedTime++;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.updateHandler.sendEmptyMessage(0);
		}
		if (activity.usedTime >= activity.totalTime) {
			activity.updateHandler.sendEmptyMessage(2);
		}

	}
}
