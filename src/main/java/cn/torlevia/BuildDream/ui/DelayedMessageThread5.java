package cn.torlevia.BuildDream.ui;

// Sends message 1 to the activity's handler after one second
class DelayedMessageThread5 extends Thread {
    final Level_5_2_AreaActivity owner;

    DelayedMessageThread5(Level_5_2_AreaActivity activity) {
        owner = activity;
    }

    public void run() {
        try {
            // An interrupted sleep is ignored; message 1 is still sent, just earlier.
            sleep(1000);
        } catch (Exception e) {
        }
        owner.UIHandler.sendEmptyMessage(1);
    }
}
