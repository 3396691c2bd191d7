/*
 * Counts elapsed seconds for level 3-1-2 and reports them through the activity's handler. It sends
 * code 0 after each counted second, and code 2 once penaltyOffset reaches totalTime.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class Level312TimerTask extends TimerTask {
    final Level_3_1_2_LengthActivity activity;

    Level312TimerTask(Level_3_1_2_LengthActivity levelactivity) {
        super();
        activity = levelactivity;
    }

    public void run() {
        // count one more second until the time limit is reached
        if (activity.penaltyOffset < activity.totalTime) {
            try {
                Thread.sleep(1000);
                activity.penaltyOffset += 1;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.handler.sendEmptyMessage(0);
        }
        if (activity.penaltyOffset >= activity.totalTime) {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
