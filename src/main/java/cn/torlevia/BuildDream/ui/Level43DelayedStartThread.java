/*
 * Waits about one second on its own thread, then sends message 1 to the activity's handler; an
 * interrupted or failed sleep still sends it.
 */
package cn.torlevia.BuildDream.ui;

// 初始化一次性任务
class Level43DelayedStartThread extends Thread
{
	// 所属Activity
	private final Level_4_3_AreaActivity activity;

	Level43DelayedStartThread(Level_4_3_AreaActivity activity)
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
		activity.handler.sendEmptyMessage(1);
	}
}
