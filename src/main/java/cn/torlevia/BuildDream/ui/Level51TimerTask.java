package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

// 建立时间定时器
class Level51TimerTask extends TimerTask
{
	private final Level_5_1_AreaActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            - 所属Activity
	 */
	Level51TimerTask(Level_5_1_AreaActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Each run blocks one second, adds one to usedTime and posts 0 so the progress bar updates.
	 */
	public void run()
	{
		// 时间小于分值线
		if (activity.usedTime < activity.totalTime)
		{
			try
			{
				Thread.sleep(1000);
				activity.usedTime++;
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			activity.uiHandler.sendEmptyMessage(0);
		}
		// 当时间大于或等于分值线时,通知主线程
		if (activity.usedTime >= activity.totalTime)
		{
			activity.uiHandler.sendEmptyMessage(2);
		}
	}
}
