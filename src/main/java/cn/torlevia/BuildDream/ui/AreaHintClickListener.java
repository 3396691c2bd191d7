/*
 * Handles a click on the area level's hint tool. It shows the area hint toast, stores "haven't"
 * under hint_tool_status and hides the hint button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class AreaHintClickListener implements View.OnClickListener {

    final Level_3_1_AreaActivity activity;

    AreaHintClickListener(Level_3_1_AreaActivity areaActivity) {
        activity = areaActivity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.getApplicationContext(), R.string.area_3_1, 10).show();
        activity.prefsEditor.putString("hint_tool_status", "haven't");
        // commit writes synchronously, so the status is saved before the button disappears.
        activity.prefsEditor.commit();
        activity.hintToolButton.setVisibility(View.INVISIBLE);
    }
}
