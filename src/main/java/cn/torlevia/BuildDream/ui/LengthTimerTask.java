/*
 * Runs one countdown tick for the length activity. While penalty is below totalTime it sleeps a
 * second, adds one and sends code 0 to progressHandler. Once the limit is reached it sends code 2.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class LengthTimerTask extends TimerTask {

    final Level_1_1_LengthActivity activity;

    LengthTimerTask(Level_1_1_LengthActivity lengthActivity) {
        activity = lengthActivity;
    }

    @Override
    public void run() {
        if (activity.penalty < activity.totalTime) {
            try {
                Thread.sleep(1000L);
                activity.penalty = activity.penalty + 1;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.progressHandler.sendEmptyMessage(0);
        }
        // This check runs after the increment. With totalTime 30 and penalty 29, one run sends 0
        // and then 2, and every later run keeps sending 2.
        if (activity.penalty >= activity.totalTime)
            activity.progressHandler.sendEmptyMessage(2);
    }
}
