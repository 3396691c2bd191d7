/*
 * Timer task that drives the area level clock. While penalty is below timeLimit, each run sleeps a
 * second, adds one to penalty and posts message 0 to the activity's handler. Once penalty reaches
 * timeLimit, it posts message 2.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class AreaTimerTask2 extends TimerTask {

    final Level_3_1_AreaActivity activity;

    AreaTimerTask2(Level_3_1_AreaActivity areaActivity) {
        activity = areaActivity;
    }

    @Override
    public void run() {
        if (activity.penalty < activity.timeLimit) {
            try {
                // The sleep happens inside the task, so each run takes at least a second on the
                // timer thread.
                Thread.sleep(1000L);
                // If the sleep is interrupted, the increment is skipped but message 0 is still
                // posted.
                activity.penalty = activity.penalty + 1;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.handler.sendEmptyMessage(0);
        }
        // Rechecked after incrementing, so the run that reaches timeLimit sends 0 then 2.
        if (activity.penalty >= activity.timeLimit)
            activity.handler.sendEmptyMessage(2);
    }
}
