/*
 * Leaves the time-out dialog for the home screen, with CLEAR_TOP finishing the activities above an
 * existing MainActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * Used by WeightLevelHandler, returning users to the homepage
 */
class TimeReturnHomeListener implements View.OnClickListener {
  final WeightLevelHandler handler;

  TimeReturnHomeListener(WeightLevelHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(View v) {
    Intent i = new Intent(handler.activity, MainActivity.class);
    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    handler.activity.startActivity(i);
    // exitDialog is the time-out dialog; the passed dialog is held in dialog.
    handler.activity.exitDialog.dismiss();
  }
}
