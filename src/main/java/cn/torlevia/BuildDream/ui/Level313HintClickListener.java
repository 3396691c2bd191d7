package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;
import cn.torlevia.BuildDream.ui.R;

/**
 * Uses the one-time hint tool in level 3-1-3. It shows the length_3_3 hint as a toast, records
 * "haven't" under hint_tool_status, and hides the button.
 */
class Level313HintClickListener implements View.OnClickListener {
    final Level_3_1_3_LengthActivity activity;

    Level313HintClickListener(Level_3_1_3_LengthActivity levelActivity) {
        activity = levelActivity;
    }

    public void onClick(View arg0) {
        Toast.makeText(activity.getApplicationContext(),
                R.string.length_3_3, 10).show();
        activity.prefsEditor.putString("hint_tool_status", "haven't");
        // commit() writes the status synchronously before the button is hidden.
        activity.prefsEditor.commit();
        activity.hintToolButton.setVisibility(View.INVISIBLE);
    }
}
