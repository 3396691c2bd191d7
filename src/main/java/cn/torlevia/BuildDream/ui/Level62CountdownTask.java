/*
 * Timer task for the level 6-2 activity. While usedTime is below initialTime, each run sleeps a
 * second, adds one and posts message 0; once the limit is reached it posts 3.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class Level62CountdownTask extends TimerTask{
	final Level_6_2_WeigthActivity owner;
	Level62CountdownTask(Level_6_2_WeigthActivity owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		if (this.owner.usedTime < this.owner.initialTime) {
			try {
				Thread.sleep(1000);
				this.owner.usedTime = this.owner.usedTime + 1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			this.owner.handler.sendEmptyMessage(0);		
		}
		// Checked after the increment, so the run that reaches initialTime posts both 0 and 3.
		if (this.owner.usedTime >= this.owner.initialTime) {
			this.owner.handler.sendEmptyMessage(3);
		}
	}

}
