/*
 * Handles the length activity's one-use hint tool: a click shows the length hint as a toast, marks
 * the tool as used in preferences and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LengthHintToolListener implements View.OnClickListener {

    final Level_1_1_LengthActivity activity;

    LengthHintToolListener(Level_1_1_LengthActivity lengthActivity) {
        activity = lengthActivity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.getApplicationContext(), R.string.length_1_1, 10)
                .show();
        // Stores "haven't" under hint_tool_status and commits synchronously, so the used state is
        // saved before the button disappears.
        activity.prefsEditor.putString("hint_tool_status", "haven't");
        activity.prefsEditor.commit();
        activity.hintToolButton.setVisibility(View.INVISIBLE);
    }
}
