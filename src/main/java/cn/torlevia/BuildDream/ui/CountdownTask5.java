package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class CountdownTask5 extends TimerTask{
	
	final Level_2_1_WeigthActivity activity;
	
	CountdownTask5(Level_2_1_WeigthActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		// Each run waits a second, adds 1 to the penalty and posts a time-bar update. Once the
		// penalty reaches totalTime, it posts the loss message on every run until the handler
		// cancels the timer.
		if (activity.penalty < activity.totalTime) {
			try {
				Thread.sleep(1000);
				activity.penalty += 1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// 发送消息
			activity.handler.sendEmptyMessage(0);
		}

		if (activity.penalty >= activity.totalTime) {
			// 游戏失败
			activity.handler.sendEmptyMessage(2);
		}
		
	}
}
