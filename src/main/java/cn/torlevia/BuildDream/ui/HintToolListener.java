/*
 * Spends the one-use hint tool: shows the hint text, records the tool as used in preferences and
 * hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

/**
 * Listener for onClick event of hint-button
 */
class HintToolListener implements android.view.View.OnClickListener {
  final Level_1_2_WeigthActivity activity; 

  HintToolListener(Level_1_2_WeigthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Toast.makeText(activity.getApplicationContext(), R.string.weight_1_2,
        10).show();
    // commit writes synchronously, so the flag is stored before the button disappears.
    activity.preferencesEditor.putString("hint_tool_status", "haven't");
    activity.preferencesEditor.commit();
    activity.hintToolButton.setVisibility(View.INVISIBLE);
  }
}
