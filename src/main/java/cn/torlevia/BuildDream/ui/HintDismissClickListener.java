/*
 * Click handler for the hint tool: it shows the level's hint string as a toast, records in
 * preferences that the hint tool is used up, and hides the hint button so it can't be pressed
 * again.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintDismissClickListener implements View.OnClickListener {
    final Level_1_1_WeigthActivity activity;

    HintDismissClickListener(Level_1_1_WeigthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.getApplicationContext(), R.string.weight_1_1, 10).show();
        // Marks the hint tool as spent, and commit() writes it synchronously.
        activity.editor.putString("hint_tool_status", "haven't");
        activity.editor.commit();
        activity.hintToolButton.setVisibility(View.INVISIBLE);
    }
}
