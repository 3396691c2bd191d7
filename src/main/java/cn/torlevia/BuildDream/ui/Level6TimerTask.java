/*
 * Ticks the level 6 clock: each run sleeps a second, adds one to elapsedTime and sends code 0 to
 * the activity's messageHandler, and once elapsedTime reaches maxTime it sends code 2.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * Level6TimerTask
 */
class Level6TimerTask extends TimerTask {
    final Level_6_1_AreaActivity activity;

    Level6TimerTask(Level_6_1_AreaActivity level_6_1_areaactivity) {
        activity = level_6_1_areaactivity;
    }

    /**
     * 时间处理函数
     */
    public void run() {
        if (activity.elapsedTime < activity.maxTime) {
            try {
                Thread.sleep(1000L);//休眠一秒
                // An interrupted sleep skips this increment, but code 0 is still sent.
                activity.elapsedTime += 1;//消耗时间加1
            } catch (InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
            activity.messageHandler.sendEmptyMessage(0);//处理消耗时间
        }
        if (activity.elapsedTime >= activity.maxTime) {
            activity.messageHandler.sendEmptyMessage(2);//时间不够
        }
    }
}
