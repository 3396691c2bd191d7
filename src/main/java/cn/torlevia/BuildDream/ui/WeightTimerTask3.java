/*
 * Each run that starts below maxTime sleeps a second, adds one to elapsedTime and posts message 0.
 * An interrupted sleep skips the increment but still posts.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class WeightTimerTask3 extends TimerTask {
	final Level_5_1_WeigthActivity activity;

	WeightTimerTask3(Level_5_1_WeigthActivity level_5_1_weigthActivity) {
		super();
		activity = level_5_1_weigthActivity;
	}

	@Override
	public void run() {
		if (activity.elapsedTime < activity.maxTime) {
			try {
				Thread.sleep(1000);
				activity.elapsedTime++;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.handler.sendEmptyMessage(0);
		}
		// Checked after the increment, so with maxTime 60 the tick from 59 to 60 posts 0 and then
		// 2. The >= test also catches an elapsedTime pushed past the limit by misses.
		if (activity.elapsedTime >= activity.maxTime) {
			activity.handler.sendEmptyMessage(2);
		}

	}
}
