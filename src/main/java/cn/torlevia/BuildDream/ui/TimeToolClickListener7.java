/*
 * Handles a click on the one-shot time tool. It gives back up to ten seconds by lowering usedTime,
 * stores "time_tool_status" as "haven't" and hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener7 implements android.view.View.OnClickListener {
    final Level_2_1_LengthActivity activity;

    TimeToolClickListener7(Level_2_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // usedTime is clamped at zero: 7 becomes 0 and 25 becomes 15. The next tick message
        // redraws the progress bar with the new value.
        if (this.activity.usedTime < 10) {
            this.activity.usedTime = 0;
        } else {
            this.activity.usedTime = this.activity.usedTime - 10;
        }
        this.activity.preferencesEditor.putString("time_tool_status", "haven't");
        this.activity.preferencesEditor.commit();
        this.activity.timeToolButton.setVisibility(View.INVISIBLE);
    }
}
