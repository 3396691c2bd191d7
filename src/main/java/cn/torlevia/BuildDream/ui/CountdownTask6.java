package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class CountdownTask6 extends TimerTask {
	final Level_2_2_AreaActivity activity;

	CountdownTask6(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the Timer thread: it sleeps one second, then adds one penalty step. When penalty
	 * reaches timeLimit, message 2 opens the lost dialog.
	 */
	public void run() {
		if(activity.penalty < activity.timeLimit) {
			try {
				Thread.sleep(1000);
				activity.penalty ++;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.handler.sendEmptyMessage(0);
		}
		if(activity.penalty >= activity.timeLimit) {
			activity.handler.sendEmptyMessage(2);
		}
	}
}
