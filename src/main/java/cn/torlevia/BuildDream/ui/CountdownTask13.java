/*
 * Timer tick that sleeps one second, advances the shared consumedTime of Level_4_2_WeigthActivity
 * by one and posts message 0, then posts message 2 once consumedTime reaches totalTime.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class CountdownTask13 extends TimerTask{
	final Level_4_2_WeigthActivity activity;
	
	CountdownTask13(Level_4_2_WeigthActivity activity) {
		this.activity = activity;
	}

    @Override
    public void run() {
        if (activity.consumedTime < activity.totalTime) {
	        try {
	        	Thread.sleep(1000);
	        	activity.consumedTime++;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	        // Sent even when the sleep is interrupted and no second was added.
	        activity.stateHandler.sendEmptyMessage(0);
        }
        if (activity.consumedTime>=activity.totalTime)  
         {  
         //倒计时结束，通知界面弹出对话框
       	activity.stateHandler.sendEmptyMessage(2);
         }  
    }
}
