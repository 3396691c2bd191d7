/*
 * Click handler for the length level's hint tool. It shows the hint string resource given to the
 * constructor, stores "haven't" as the hint tool status and hides the button, so the tool is gone
 * until a later pass sets it back to "have".
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolListener7 implements View.OnClickListener {
    private final int hintContentTextHint;
    final Level_5_2_LengthActivity owner;

    HintToolListener7(Level_5_2_LengthActivity that, int i) {
        this.owner = that;
        this.hintContentTextHint = i;
    }

    public void onClick(View v) {
        Toast toast = Toast.makeText(this.owner.getApplicationContext(), this.hintContentTextHint, 10);
        toast.show();
        this.owner.prefsEditor.putString("hint_tool_status", "haven't");
        this.owner.prefsEditor.commit();
        this.owner.hintToolButton.setVisibility(View.INVISIBLE);
    }
}
