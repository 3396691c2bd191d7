package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class AreaTimerTask2 extends TimerTask {

    final Level_3_1_AreaActivity activity;

    AreaTimerTask2(Level_3_1_AreaActivity areaActivity) {
        activity = areaActivity;
    }

    @Override
    public void run() {
        // Each run sleeps a second and adds one point; an interrupt skips only the increment.
        if (activity.penaltyPoints < activity.totalPoints) {
            try {
                Thread.sleep(1000L);
                final Level_3_1_AreaActivity current = activity;
                current.penaltyPoints = current.penaltyPoints + 1;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.handler.sendEmptyMessage(0);
        }
        // Rechecked after incrementing, so the run that reaches totalPoints sends 0 then 2.
        if (activity.penaltyPoints >= activity.totalPoints)
            activity.handler.sendEmptyMessage(2);
    }
}
