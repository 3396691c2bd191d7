/*
 * Timer task that advances the level's penalty clock: while penaltyTime is below totalTime, each
 * run sleeps one second, adds one and sends message 0 so the handler moves the progress bar.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final Level_1_1_WeigthActivity activity;

    CountdownTask(Level_1_1_WeigthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.penaltyTime < activity.totalTime) {
            try {
                Thread.sleep(1000);
                activity.penaltyTime += 1;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.handler.sendEmptyMessage(0);
        }
        // This is checked again after the increment, so the run that reaches the limit also sends
        // message 2; e.g. with totalTime 60, penaltyTime 59 becomes 60 and both messages go out.
        if (activity.penaltyTime >= activity.totalTime) {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
