package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class LengthTimerTask3 extends TimerTask{
	final Level_4_1_LengthActivity activity;
	LengthTimerTask3(final Level_4_1_LengthActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		
		// One tick: wait 1 s, add 1 to mnMinus and refresh with message 0; once mnMinus reaches
		// cm, post message 2.
		if (activity.mnMinus < activity.cm) {
			try {
				Thread.sleep(1000);
				activity.mnMinus=activity.mnMinus+1;
			} catch (InterruptedException ee) {
				ee.printStackTrace();
			}
		
			activity.myHandler.sendEmptyMessage(0);
		}
		if(activity.mnMinus >= activity.cm){
			activity.myHandler.sendEmptyMessage(2);
		}		
	}
	
}
