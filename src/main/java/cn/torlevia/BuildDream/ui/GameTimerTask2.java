/*
 * Counts seconds used on the weight level. Each run sleeps one second, adds one to the activity's
 * penalty count and posts message 0 so the time bar refreshes. Once the count reaches totalTime it
 * posts message 2, the loss.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class GameTimerTask2 extends TimerTask {

    GameTimerTask2(Level_1_3_WeigthActivity activity) {
        this.activity = activity;
    }

    final Level_1_3_WeigthActivity activity;

    @Override
    public void run() {
        if (activity.penalty < activity.totalTime) {
            try {
                Thread.sleep(1 * 1000);
                activity.penalty++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.resultHandler.sendEmptyMessage(0);
        }
        // Checked again after the increment, so the loss goes out on the same run that reaches the
        // limit. Later runs repeat it until the timer is cancelled.
        if (activity.penalty >= activity.totalTime) {
            activity.resultHandler.sendEmptyMessage(2);
        }
    }
}
