/*
 * Advances the level clock. Each run below the limit sleeps one second, adds one to penalty and
 * sends code 0; once penalty reaches timeLimit, it sends code 2.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class TimerTickTask extends TimerTask
{
	final Level_1_3_LengthActivity activity;

    TimerTickTask(Level_1_3_LengthActivity level_1_3_lengthactivity) {
        super();
        this.activity = level_1_3_lengthactivity;
    }

	public void run()
	{
		if (activity.penalty < activity.timeLimit) 
		{
			try 
			{
				// 每隔1秒耗时+1
				Thread.sleep(1000);
				activity.penalty = activity.penalty + 1;
			}
			catch (InterruptedException e) 
			{
		        // If the sleep is interrupted, penalty is not incremented, but code 0 is still
		        // sent.
		        e.printStackTrace();
			}
		         
	        //通知handler更新进度条
			activity.handler.sendEmptyMessage(0);
		}
	         
	    // This check runs after the increment, so with timeLimit 60 the run that moves penalty
	    // from 59 to 60 sends 0 and then 2; later runs send only 2 until the timer is cancelled.
	    if (activity.penalty >= activity.timeLimit)
	    {
	    	//显示失败后的界面
	    	activity.handler.sendEmptyMessage(2);
	    }
	}
}
