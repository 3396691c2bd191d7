/*
 * Timer task that drives the length level clock. While penalty is below totalTime, each run sleeps
 * a second, adds one to penalty and posts 0 so the handler updates the progress bar. Once penalty
 * reaches totalTime, it posts 2, which shows the lost dialog.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class LengthTimerTask2 extends TimerTask {
	
	final Level_3_1_LengthActivity activity;
	
	LengthTimerTask2(Level_3_1_LengthActivity lengthActivity) {
		activity = lengthActivity;
	}
	
	@Override
	public void run() {
		if (activity.penalty < activity.totalTime) {
			try {
				Thread.sleep(1000L);
				// If the sleep is interrupted, the increment is skipped but message 0 is still
				// posted.
				activity.penalty = activity.penalty + 1;
			} catch (InterruptedException interruptedException) {
				interruptedException.printStackTrace();
			}
			activity.handler.sendEmptyMessage(0);
		}
		// Rechecked after incrementing, so the run reaching totalTime sends 0 then 2.
		if (activity.penalty >= activity.totalTime)
			activity.handler.sendEmptyMessage(2);
	}
}
