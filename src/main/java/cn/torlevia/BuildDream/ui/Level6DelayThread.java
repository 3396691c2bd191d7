/*
 * Waits a second on its own thread, then sends message 1 to the activity's messageHandler; a
 * failed sleep is ignored and the message still goes out.
 */
package cn.torlevia.BuildDream.ui;

/**
 * 延时线程  Level6DelayThread
 */
class Level6DelayThread extends Thread {
    final Level_6_1_AreaActivity activity;

    Level6DelayThread(Level_6_1_AreaActivity level_6_1_areaactivity) {
        activity = level_6_1_areaactivity;
    }

    /**
     * 等待一秒后通知handler
     */
    public void run() {
        try {
            sleep(1000L);
        } catch (Exception exception) {
        }
        activity.messageHandler.sendEmptyMessage(1);//通过handler传递信息  控制动画显示时间
    }
}
