/*
 * Timer task that adds one second to the activity's usedTime on each run and sends handler message
 * 0 for the progress bar, or message 2 once usedTime reaches totalTime.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class ElapsedTimeTask2 extends TimerTask {
	final Level_3_2_LengthActivity activity;

	ElapsedTimeTask2(Level_3_2_LengthActivity paramLevel_3_2_LengthActivity) {
		this.activity = paramLevel_3_2_LengthActivity;
	}

	@Override
	public void run() {
		// count one second and report the tick; report time-out once the limit is reached
		if (this.activity.usedTime < this.activity.totalTime) {
			try {
				Thread.sleep(1000L);
				this.activity.usedTime = (1 + this.activity.usedTime);
			} catch (InterruptedException localInterruptedException) {
				localInterruptedException.printStackTrace();
			}
			// Message 0 is also sent when the sleep was interrupted and usedTime did not rise.
			this.activity.handler.sendEmptyMessage(0);
		}
		if (this.activity.usedTime >= this.activity.totalTime)
			this.activity.handler.sendEmptyMessage(2);
	}
}
