/*
 * Answers a click on the level-passed standings image with a short fixed Toast saying the
 * scoreboard does nothing when tapped.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

/**
 * Used by WeightLevelHandler, showing a Toast message to users
 */
class RankToastListener implements View.OnClickListener {
  final WeightLevelHandler handler;

  RankToastListener(WeightLevelHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(View v) {
    Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT)
        .show();
  }
}
