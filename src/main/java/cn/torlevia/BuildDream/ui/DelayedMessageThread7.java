/*
 * Waits about one second on its own thread, then sends message 1 to the activity's handler.
 */
package cn.torlevia.BuildDream.ui;

class DelayedMessageThread7 extends Thread {
    final Level_6_2_AreaActivity activity;

    DelayedMessageThread7(Level_6_2_AreaActivity level_6_2_AreaActivity) {
        activity = level_6_2_AreaActivity;
    }

    @Override
    public void run() {
        try {
            sleep(1000);
        } catch (Exception e) {
            
        }
        // Message 1 is sent whether or not the sleep finished, since the catch block swallows any
        // exception.
        activity.handler.sendEmptyMessage(1);

    }
}
