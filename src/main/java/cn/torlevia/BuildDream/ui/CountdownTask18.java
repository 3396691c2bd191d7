package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * Each run sleeps 1000 ms, adds a second and posts tick 0. An interrupted sleep adds nothing but
 * still posts 0. At or past timeBase it posts 2 on every run.
 */
class CountdownTask18 extends TimerTask{
    final Level_6_2_AreaActivity activity;

    CountdownTask18(Level_6_2_AreaActivity level_6_2_AreaActivity) {
        activity = level_6_2_AreaActivity;
    }

	@Override
	public void run() {
		if(activity.usedTime<activity.timeBase)
		{
			try {
				Thread.sleep(1000L);
				activity.usedTime+=1;
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.handler.sendEmptyMessage(0);
		}
		if(activity.usedTime>=activity.timeBase)
		{
			activity.handler.sendEmptyMessage(2);
		}
	}

}
