/*
 * Restarts from the time-out dialog, opening a level-one weight screen chosen by randomChoice,
 * which the time-out branch of WeightLevelHandler sets just before it builds the dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * Used by WeightLevelHandler, restarting game
 */
class TimeRestartListener implements View.OnClickListener {
  final WeightLevelHandler handler;

  TimeRestartListener(WeightLevelHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(View v) {
    // Case-insensitive: "1" opens 1_1, "2" opens 1_2, and any other string opens 1_3.
    if (handler.activity.randomChoice.equalsIgnoreCase("1")) {
      handler.activity.launchIntent = new Intent(handler.activity, Level_1_1_WeigthActivity.class);
      handler.activity.startActivity(handler.activity.launchIntent);
    } else if (handler.activity.randomChoice.equalsIgnoreCase("2")) {
      handler.activity.launchIntent = new Intent(handler.activity, Level_1_2_WeigthActivity.class);
      handler.activity.startActivity(handler.activity.launchIntent);
    } else {
      handler.activity.launchIntent = new Intent(handler.activity, Level_1_3_WeigthActivity.class);
      handler.activity.startActivity(handler.activity.launchIntent);
    }
  }
}
