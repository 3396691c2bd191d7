package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * Timer task of Level_1_2_WeigthActivity, controlling countdown time and ProgressBar
 */
class CountdownTask2 extends TimerTask {
  final Level_1_2_WeigthActivity activity;

  CountdownTask2(Level_1_2_WeigthActivity activity) {
    this.activity = activity;
  }

  /**
   * Runs on the Timer thread, so the UI is only touched through handler messages. Each run sleeps
   * a second, adds one, and sends a tick. Once totalTime is reached, every run sends code 2 until
   * the timer is cancelled. With totalTime 60, the run reaching 60 sends 0 then 2.
   */
  @Override
  public void run() {
    if (activity.wrongPenalty < activity.totalTime) {
      try {
        Thread.sleep(1000);
        activity.wrongPenalty += 1;
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      activity.handler.sendEmptyMessage(0);
    }
    if (activity.wrongPenalty >= activity.totalTime) {
      activity.handler.sendEmptyMessage(2);
    }
  }
}
