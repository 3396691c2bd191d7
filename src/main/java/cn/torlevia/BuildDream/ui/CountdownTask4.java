/*
 * Timer task for the level countdown. Each run sleeps one second, adds one to penalty and posts
 * code 0 for a progress update.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class CountdownTask4 extends TimerTask {
	final Level_2_1_AreaActivity activity;

	CountdownTask4(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.penalty < activity.baseValue) {
			try {
				Thread.sleep(1000);
				activity.penalty = activity.penalty + 1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.uiHandler.sendEmptyMessage(0);
		}

		// This check runs again after the increment, so the tick that reaches the limit posts both
		// codes. For example, with baseValue 60 a penalty of 59 becomes 60, and both 0 and 2 are
		// sent.
		if (activity.penalty >= activity.baseValue) {
			activity.uiHandler.sendEmptyMessage(2);
		}
	}
}
