package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class WeightTimerTask2 extends TimerTask{
	final Level_4_1_WeigthActivity activity;
	WeightTimerTask2(final Level_4_1_WeigthActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		
		// Runs on the timer thread. Each run sleeps 1 s, adds 1 to penalty and posts 0; reaching
		// totalTime posts 2.
		if (activity.penalty < activity.totalTime) {
			try {
				Thread.sleep(1000);
				activity.penalty =activity.penalty+1;
			} catch (InterruptedException ee) {

				ee.printStackTrace();
			}
		
			activity.handler.sendEmptyMessage(0);
		}
		if (activity.penalty >=activity.totalTime) {
			activity.handler.sendEmptyMessage(2);
		}
		
	}
	
}
