/*
 * Handles the area activity's one-use hint tool: a click shows the area hint as a toast, marks the
 * tool as used in preferences and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class AreaHintToolListener implements View.OnClickListener {

    final Level_1_1_AreaActivity activity;

    AreaHintToolListener(Level_1_1_AreaActivity areaActivity) {
        activity = areaActivity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.getApplicationContext(), R.string.area_1_1, 10)
                .show();
        // commit writes synchronously, so the used state is saved before the button is hidden and
        // survives the activity ending right away.
        activity.prefsEditor.putString("hint_tool_status", "haven't");
        activity.prefsEditor.commit();
        activity.hintToolButton.setVisibility(View.INVISIBLE);
    }
}
