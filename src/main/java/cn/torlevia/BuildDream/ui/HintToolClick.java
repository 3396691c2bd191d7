/*
 * Uses up the hint tool. It shows the message id given at construction as a toast, stores
 * hint_tool_status as "haven't" so the tool must be granted again, and hides the hint button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolClick implements View.OnClickListener {
    final Level_5_2_AreaActivity owner;
    private final int messageId;

    HintToolClick(Level_5_2_AreaActivity activity, int messageIdValue) {
        owner = activity;
        this.messageId = messageIdValue;
    }

    public void onClick(View arg0) {

        Toast.makeText(owner.getApplicationContext(), messageId,
                10).show();
        owner.preferencesEditor.putString("hint_tool_status", "haven't");
        owner.preferencesEditor.commit();
        owner.hintToolButton.setVisibility(View.INVISIBLE);
    }
}
