package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * Runs off the main thread, so it only changes elapsedTime and leaves view updates to
 * timerHandler messages.
 */
class GameTimerTask3 extends TimerTask {

    final Level_3_2_WeigthActivity activity;
    GameTimerTask3(Level_3_2_WeigthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 每一秒循环一次

        if(activity.elapsedTime<activity.totalTime)
        {

            try {
                // Each run sleeps a second before counting; an interrupted sleep skips the
                // increment but still posts a tick.
                Thread.sleep(1000);
                activity.elapsedTime++;
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            //发送一个进度条更新的消息
            activity.timerHandler
                    .sendEmptyMessage(0);
        }
        // Once elapsedTime reaches totalTime, every run posts 2 until the handler cancels the
        // timer.
        if (activity.elapsedTime >= activity.totalTime)
        {
            activity.timerHandler.sendEmptyMessage(2);
        }

    }

}
