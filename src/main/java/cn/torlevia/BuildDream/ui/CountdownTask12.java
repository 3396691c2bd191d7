package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class CountdownTask12 extends TimerTask
{
	final Level_3_3_WeigthActivity owner;

	CountdownTask12(Level_3_3_WeigthActivity owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		// Each run blocks the Timer thread for 1 s before adding one to penalty. If interrupted,
		// penalty stays the same but code 0 is still sent.
		if (owner.penalty < owner.totalTime)
		{
			try
			{
				Thread.sleep(1000);
				owner.penalty++;
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			owner.handler.sendEmptyMessage(0);
		}
		// Once penalty reaches totalTime, every later run posts code 2 until the timer is
		// cancelled.
		if (owner.penalty >= owner.totalTime)
		{
			owner.handler.sendEmptyMessage(2);
		}
	}
}
