package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * usedTime rises by 1 per second up to totalTime, posting tick 0. From then on each run
 * posts 2 until the handler cancels the timer.
 */
class Level63CountdownTask extends TimerTask{
	final Level_6_3_LengthActivity activity;
	Level63CountdownTask(Level_6_3_LengthActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		if (this.activity.usedTime < this.activity.totalTime) {
			try {
				Thread.sleep(1000);
				this.activity.usedTime = this.activity.usedTime + 1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			this.activity.messageHandler.sendEmptyMessage(0);		
		}
		if (this.activity.usedTime >= this.activity.totalTime) {
			this.activity.messageHandler.sendEmptyMessage(2);
		}
	}

}
