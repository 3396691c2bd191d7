package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

//倒计时任务，如果结束就向主线程发出消息
class CountdownTask9 extends TimerTask {

	final Level_2_3_LengthActivity activity;

	CountdownTask9(Level_2_3_LengthActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each run sleeps one second, adds one to penalty, and posts 0. Once penalty reaches totalTime
	 * it posts 2. An interrupt skips the increment.
	 */
	@Override
	public void run() {
		if(activity.penalty < activity.totalTime){
			try {			
			    Thread.sleep(1000);//每过1000毫秒，执行一次Handler()
			    activity.penalty = activity.penalty + 1;	
		    } catch (InterruptedException e) {
			    e.printStackTrace();
			}
	    	activity.handler.sendEmptyMessage(0);
		}	
		if(activity.penalty >= activity.totalTime){
			activity.handler.sendEmptyMessage(2);
		}
	}	
}
