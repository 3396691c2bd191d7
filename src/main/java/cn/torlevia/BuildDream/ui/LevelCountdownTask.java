/*
 * Advances the level clock as a timer task. Each run below totalTime sleeps one second, adds one
 * to usedTime and posts tick message 0. Once usedTime reaches totalTime it posts time-up message
 * 2.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class LevelCountdownTask extends TimerTask {
    final Level_2_1_LengthActivity activity;

    LevelCountdownTask(Level_2_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // For totalTime 60 and usedTime 59, one run sleeps, sets usedTime to 60 and posts 0 and
        // then 2.
        if (this.activity.usedTime < this.activity.totalTime) {
            try {
                Thread.sleep(1000);
                this.activity.usedTime = this.activity.usedTime + 1;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.activity.handler.sendEmptyMessage(0);
        }
        // This check is not an else, so it also posts 2 on every later run while usedTime stays at
        // or above totalTime.
        if (this.activity.usedTime >= this.activity.totalTime) {
            this.activity.handler.sendEmptyMessage(2);
        }
    }
}
