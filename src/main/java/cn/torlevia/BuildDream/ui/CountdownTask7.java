package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * Runs on the timer thread. It adds one second per tick and posts UI changes to the handler rather
 * than touching views.
 */
class CountdownTask7 extends TimerTask {
	final Level_2_2_LengthActivity activity;

	CountdownTask7(Level_2_2_LengthActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// Once elapsed time reaches totalTime it stops counting.
		if (activity.wrongPenalty < activity.totalTime) {
			try {
				Thread.sleep(1000);
				activity.wrongPenalty = activity.wrongPenalty + 1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.handler.sendEmptyMessage(0);
		}
		// Checked after the increment, so the tick that reaches totalTime also posts the lost
		// message. Handling it cancels the timer.
		if (activity.wrongPenalty >= activity.totalTime) {
			activity.handler.sendEmptyMessage(2);
		}

	}
}
