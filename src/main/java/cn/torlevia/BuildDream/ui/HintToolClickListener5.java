/*
 * Handles a click on the one-shot hint tool. It shows the level's length hint as a toast, stores
 * "hint_tool_status" as "haven't" in preferences and hides the hint button, which then receives no
 * more clicks.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolClickListener5 implements android.view.View.OnClickListener {
    final Level_2_1_LengthActivity activity;

    HintToolClickListener5(Level_2_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this.activity.getApplicationContext(), R.string.length_2_1, 10).show();
        this.activity.preferencesEditor.putString("hint_tool_status", "haven't");
        this.activity.preferencesEditor.commit();
        this.activity.hintToolButton.setVisibility(View.INVISIBLE);
    }
}
