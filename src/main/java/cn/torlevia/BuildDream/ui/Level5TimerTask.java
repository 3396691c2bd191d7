/*
 * Advances the level 5 clock by one per run after a one-second sleep, sending message 0 to the
 * activity's handler after each tick and message 2 once usedTime reaches maxTime.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * 用来处理时间流逝  Level5TimerTask
 *
 */
class Level5TimerTask extends TimerTask {

	final Level_5_2_WeigthActivity activity;
	
	Level5TimerTask(Level_5_2_WeigthActivity level_5_2_weigthactivity)
    {
        activity = level_5_2_weigthactivity;
    }

	/**
	 * 正式处理时间的函数
	 */
	public void run()
	{
		if (this.activity.usedTime < this.activity.maxTime)//已经消耗的时间小于最大允许的时间
		{
			try {
				Thread.sleep(1000L);//以毫秒为单位，睡眠一秒
				Level_5_2_WeigthActivity weigthActivity = this.activity;
				weigthActivity.usedTime +=  1;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			this.activity.handler.sendEmptyMessage(0);//handler 发送  0 消息
		}
		// Checked again after the tick, so the run that reaches maxTime sends both 0 and 2, and
		// every later run keeps sending 2.
		if (this.activity.usedTime >= this.activity.maxTime) {
			this.activity.handler.sendEmptyMessage(2);//当时间消耗完毕的时候，handler  发送2 信息
		}
	}
}
