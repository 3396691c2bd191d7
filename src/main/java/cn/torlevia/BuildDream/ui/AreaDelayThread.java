/*
 * Waits 1.5 seconds on its own thread, then sends code 1 to the area activity's handler. An
 * interrupted sleep is ignored, so code 1 is still sent.
 */
package cn.torlevia.BuildDream.ui;

class AreaDelayThread extends Thread {

    final Level_1_1_AreaActivity activity;

    AreaDelayThread(Level_1_1_AreaActivity areaActivity) {
        activity = areaActivity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1500L);
        } catch (Exception e) {
        }
        activity.handler.sendEmptyMessage(1);
    }
}
