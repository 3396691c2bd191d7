/*
 * Timer task for Level_3_2_AreaActivity: on each run below totalTime it sleeps one second,
 * increments penalty, and posts code 0; once penalty reaches totalTime it posts code 2.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * 计时任务
 */
class CountdownTaskArea extends TimerTask{
	final Level_3_2_AreaActivity activity;

	//计时器
    CountdownTaskArea(Level_3_2_AreaActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run() {
		//时间进度的设置
		if(this.activity.penalty<this.activity.totalTime){
			try {
				Thread.sleep(1000);  //耗费时间
				this.activity.penalty++;
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			this.activity.handler.sendEmptyMessage(0);
			
		}
		//计时结束设置
		if(this.activity.penalty>=this.activity.totalTime){
			this.activity.handler.sendEmptyMessage(2);
		}
	}
}
