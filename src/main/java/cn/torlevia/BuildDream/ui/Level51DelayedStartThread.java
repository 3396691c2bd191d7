/*
 * Sleeps about one second, then sends message 1 to uiHandler, which Level51Handler handles by
 * cancelling the timer and opening Level_5_2_AreaActivity; a failed sleep still sends it.
 */
package cn.torlevia.BuildDream.ui;

// 初始化一次性任务
class Level51DelayedStartThread extends Thread
{
	// 所属Activity
	private final Level_5_1_AreaActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            - 所属Activity
	 */
	Level51DelayedStartThread(Level_5_1_AreaActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		try
		{
			sleep(1000);
		} catch (Exception e)
		{

		}
		activity.uiHandler.sendEmptyMessage(1);
	}
}
