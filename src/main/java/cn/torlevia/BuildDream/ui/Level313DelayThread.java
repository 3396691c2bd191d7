/*
 * Waits one second and then sends code 1 to the level 3-1-3 handler, which treats that code as the
 * level being passed. Any exception from the sleep is swallowed, so the message is sent anyway.
 */
package cn.torlevia.BuildDream.ui;

class Level313DelayThread extends Thread {
    final Level_3_1_3_LengthActivity activity;

    Level313DelayThread(Level_3_1_3_LengthActivity levelActivity) {
        super();
        activity = levelActivity;
    }

    public void run() {
        try {
            Thread.sleep(1000);
        } catch (Exception e) {

        }
        activity.handler.sendEmptyMessage(1);
    }
}
