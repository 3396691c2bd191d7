/*
 * On each run while penaltyValue is below totalTime, this timer task sleeps one second, adds one,
 * and posts code 0 to the activity handler; once the limit is reached, it posts code 2.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * 计时任务,每秒累加时间,超时后通知游戏结束
 */
class CountdownTask10 extends TimerTask{
	final Level_3_1_WeigthActivity activity;

    CountdownTask10(Level_3_1_WeigthActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run() {
		if(activity.penaltyValue<activity.totalTime){
			try {
				Thread.sleep(1000);  //耗费时间
				activity.penaltyValue++;
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.handler.sendEmptyMessage(0);
			
		}
		// Rechecked after the increment, so with totalTime 60 and penaltyValue 59 one run posts 0
		// and then 2.
		if(activity.penaltyValue>=activity.totalTime){
			activity.handler.sendEmptyMessage(2);
		}
	}
}
