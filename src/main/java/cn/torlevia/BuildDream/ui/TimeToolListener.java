/*
 * Spends the one-use time tool: takes 10 from wrongPenalty, the seconds counted by the countdown
 * task, then records the tool as used and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

/**
 * Listener for onClick event of time-button
 */
class TimeToolListener implements android.view.View.OnClickListener {
  final Level_1_2_WeigthActivity activity;

  TimeToolListener(Level_1_2_WeigthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Clamps at zero: 7 becomes 0, and 25 becomes 15.
    if (activity.wrongPenalty < 10)
      activity.wrongPenalty = 0;
    else
      activity.wrongPenalty -= 10;
    activity.preferencesEditor.putString("time_tool_status", "haven't");
    activity.preferencesEditor.commit();
    activity.timeToolButton.setVisibility(View.INVISIBLE);
  }
}
