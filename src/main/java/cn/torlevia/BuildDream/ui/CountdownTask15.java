/*
 * Timer task that runs the length level's countdown: each run sleeps one second, adds one to
 * usedTime and posts message 0, then posts message 2 once usedTime reaches maxTime.
 */
package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class CountdownTask15 extends TimerTask {
    final Level_5_2_LengthActivity owner;

    CountdownTask15(Level_5_2_LengthActivity that) {
        this.owner = that;
    }

    public void run() {
        if (this.owner.usedTime < this.owner.maxTime) {
            try {
                Thread.sleep(1000);
                this.owner.usedTime = this.owner.usedTime + 1;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.owner.handler.sendEmptyMessage(0);
        }
        // The limit is checked again after the increment, so the run that reaches maxTime posts
        // both 0 and 2.
        if (this.owner.usedTime >= this.owner.maxTime) {
            this.owner.handler.sendEmptyMessage(2);
        }
    }
}
