/*
 * Thread that waits about one second and then posts message 1 to the length activity's handler,
 * even if the sleep is interrupted.
 */
package cn.torlevia.BuildDream.ui;

class DelayedMessageThread6 extends Thread {
    final Level_5_2_LengthActivity owner;

    DelayedMessageThread6(Level_5_2_LengthActivity that) {
        this.owner = that;
    }

    public void run() {
        try {
            sleep(1000);
        } catch (Exception e) {
        }
        this.owner.handler.sendEmptyMessage(1);
    }
}
