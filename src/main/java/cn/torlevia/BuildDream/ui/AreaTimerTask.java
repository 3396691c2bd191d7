/*
 * Runs one countdown tick for the area activity. While penalty is below timeLimit it sleeps a
 * second, adds one and sends code 0. Once penalty reaches timeLimit it sends code 2.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class AreaTimerTask extends TimerTask {

    final Level_1_1_AreaActivity activity;

    AreaTimerTask(Level_1_1_AreaActivity areaActivity) {
        activity = areaActivity;
    }

    @Override
    public void run() {
        if (activity.penalty < activity.timeLimit) {
            try {
                Thread.sleep(1000L);
                activity.penalty = activity.penalty + 1;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.handler.sendEmptyMessage(0);
        }
        // This check runs again after the increment. With timeLimit 60 and penalty 59, one run
        // sends 0 and then 2, and every later run keeps sending 2.
        if (activity.penalty >= activity.timeLimit)
            activity.handler.sendEmptyMessage(2);
    }
}
