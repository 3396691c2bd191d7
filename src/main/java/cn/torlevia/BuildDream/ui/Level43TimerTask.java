/*
 * Timer tick for Level_4_3_AreaActivity: while penalty is below timeLimit, each run sleeps one
 * second, adds one and posts message 0; once penalty reaches timeLimit it posts message 2, in the
 * same run that reaches it.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

// 建立时间定时器
class Level43TimerTask extends TimerTask
{
	private final Level_4_3_AreaActivity activity;

	Level43TimerTask(Level_4_3_AreaActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		// 时间小于总时间
		if (activity.penalty < activity.timeLimit)
		{
			try
			{
				Thread.sleep(1000);
				activity.penalty++;
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			// An interrupted sleep skips the increment but still posts 0.
			activity.handler.sendEmptyMessage(0);
		}
		// 当时间大于或等于总时间时,通知主线程
		if (activity.penalty >= activity.timeLimit)
		{
			activity.handler.sendEmptyMessage(2);
		}
	}
}
