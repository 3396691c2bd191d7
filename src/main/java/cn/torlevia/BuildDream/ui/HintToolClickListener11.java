/*
 * One-shot hint tool. A click shows the level's hint text as a toast, records hint_tool_status as
 * "haven't" in preferences and hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;
import cn.torlevia.BuildDream.ui.R;

class HintToolClickListener11 implements View.OnClickListener {
    final Level_6_1_LengthActivity activity;

    HintToolClickListener11(Level_6_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity.getApplicationContext(), R.string.length_6_1, 10).show();
        activity.prefsEditor.putString("hint_tool_status", "haven't");
        // commit writes the status synchronously before the button is hidden.
        activity.prefsEditor.commit();
        activity.hintToolButton.setVisibility(View.INVISIBLE);//设置给隐藏
    }
}
