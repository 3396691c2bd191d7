package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * 本内部类为计时器的响应，此计时器为1秒钟，每超过1秒发出一次消息，信息标志为0，计时到达总时间发出一次消息，信息标志为2
 */
class TimerTickTask2 extends TimerTask {
	final Level_4_2_AreaActivity activity;

	TimerTickTask2(Level_4_2_AreaActivity activity) {
		this.activity = activity;
	}

	/**
	 * While under totalTime, each run sleeps 1 s, adds one second and posts 0. Once penaltyTime
	 * reaches totalTime, every run posts 2.
	 */
	public void run() {
		if (activity.penaltyTime < activity.totalTime) {
			try {
				Thread.sleep(1000);
				activity.penaltyTime += 1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.handler.sendEmptyMessage(0);
		}
		if (activity.penaltyTime >= activity.totalTime) {
			activity.handler.sendEmptyMessage(2);
		}
	}

}
