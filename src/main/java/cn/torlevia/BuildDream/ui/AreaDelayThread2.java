/*
 * Waits about 1.5 seconds on its own thread, then posts message 1 to the area activity's handler.
 * It posts even if the sleep is interrupted, because the catch is empty.
 */
package cn.torlevia.BuildDream.ui;

class AreaDelayThread2 extends Thread {

    final Level_3_1_AreaActivity activity;

    AreaDelayThread2(Level_3_1_AreaActivity areaActivity) {
        activity = areaActivity;
    }

    @Override
    public void run() {
        try {
            sleep(1500L);
        } catch (Exception e) {
        }
        activity.handler.sendEmptyMessage(1);
    }
}
