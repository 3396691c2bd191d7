/*
 * Each run is one timer tick: it sleeps a second, adds one to penaltyTotal and posts message 0 to
 * update the seek bar. It posts message 2, the timeout, once penaltyTotal reaches maxTime.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class GameTimerTask extends TimerTask {

	final Level_1_2_LengthActivity activity;

	GameTimerTask(Level_1_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		if (activity.penaltyTotal < activity.maxTime) {
			// 进度条每次增加一格
			try {
				Thread.sleep(1000);
				// 计时器
				activity.penaltyTotal = activity.penaltyTotal + 1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.uiHandler.sendEmptyMessage(0);
		}
		// This is checked after the increment, so with penaltyTotal 9 and maxTime 10 a single run
		// posts 0 and then 2.
		if (activity.penaltyTotal >= activity.maxTime) {
			activity.uiHandler.sendEmptyMessage(2);
		}
	}

}
