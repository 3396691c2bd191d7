/*
 * Uses the hint tool once. It shows the level's hint string as a toast, marks the tool as used by
 * committing "haven't" under hint_tool_status, and hides the hint button so it cannot be tapped
 * again.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class WeightHintCloseClickListener implements View.OnClickListener {

    WeightHintCloseClickListener(Level_1_3_WeigthActivity activity) {
        this.activity = activity;
    }

    final Level_1_3_WeigthActivity activity;

    @Override
    public void onClick(View v) {

        Toast.makeText(activity.getApplicationContext(), R.string.weight_1_3, 10).show();
        activity.prefsEditor.putString("hint_tool_status", "haven't");
        activity.prefsEditor.commit();
        activity.toolHintButton.setVisibility(View.INVISIBLE);
    }
}
