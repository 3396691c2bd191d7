package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

// Counts the used time up by one second; reports time out once the limit is reached
class CountdownTask14 extends TimerTask {
    final Level_5_2_AreaActivity owner;

    CountdownTask14(Level_5_2_AreaActivity activity) {
        owner = activity;
    }

    public void run() {

        if (owner.usedTime < owner.totalTime) {
            try {
                // Each run adds at most one second. An interrupt skips the increment but the tick
                // is still sent.
                Thread.sleep(1000);
                owner.usedTime += 1;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            owner.UIHandler.sendEmptyMessage(0);
        }

        // Checked again after the increment, so the run that reaches the limit also reports time
        // up. A penalty that overshoots triggers it too.
        if (owner.usedTime >= owner.totalTime)
            owner.UIHandler.sendEmptyMessage(2);
    }
}
