package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class CountdownTask16 extends TimerTask {
    final Level_6_1_LengthActivity activity;

    CountdownTask16(Level_6_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (activity.penalty < activity.totalTime)

        {
            try {
                // Each run sleeps one second and then adds one, so penalty counts elapsed seconds
                // up to totalTime.
                Thread.sleep(1000);
                activity.penalty += 1;

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            activity.handler.sendEmptyMessage(0);
        }

        // Checked after the tick, so the run that reaches totalTime reports the loss at once.
        // Later runs keep sending 2 until the timer is cancelled.
        if (activity.penalty >= activity.totalTime) {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
