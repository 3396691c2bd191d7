package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class LengthTimerTask3 extends TimerTask{
	final Level_4_1_LengthActivity activity;
	LengthTimerTask3(final Level_4_1_LengthActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		
		// One tick: wait 1 s, add 1 to usedTime and refresh with message 0; once usedTime reaches
		// totalTime, post message 2.
		if (activity.usedTime < activity.totalTime) {
			try {
				Thread.sleep(1000);
				activity.usedTime=activity.usedTime+1;
			} catch (InterruptedException ee) {
				ee.printStackTrace();
			}
		
			activity.myHandler.sendEmptyMessage(0);
		}
		if(activity.usedTime >= activity.totalTime){
			activity.myHandler.sendEmptyMessage(2);
		}		
	}
	
}
