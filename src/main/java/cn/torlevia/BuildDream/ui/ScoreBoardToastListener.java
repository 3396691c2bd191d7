/*
 * Shows a short fixed Toast saying the scoreboard does nothing when the time-out dialog's
 * standings image is tapped.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

/**
 * Used by WeightLevelHandler, showing a Toast message to users
 */
class ScoreBoardToastListener implements View.OnClickListener {
  final WeightLevelHandler handler;

  ScoreBoardToastListener(WeightLevelHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(View v) {
    Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT)
        .show();
  }
}
