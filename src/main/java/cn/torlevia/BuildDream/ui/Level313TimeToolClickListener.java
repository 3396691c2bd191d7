/*
 * Uses the one-time time tool in level 3-1-3. It lowers penaltyOffset, records "haven't" under
 * time_tool_status, and hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class Level313TimeToolClickListener implements View.OnClickListener {
    final Level_3_1_3_LengthActivity activity;

    Level313TimeToolClickListener(Level_3_1_3_LengthActivity levelActivity) {
        activity = levelActivity;
    }

    public void onClick(View arg0) {
        // gives back up to ten seconds of used time
        if (activity.penaltyOffset < 10) {
            activity.penaltyOffset = 0;
        } else {
            activity.penaltyOffset -= 10;
        }
        activity.prefsEditor.putString("time_tool_status", "haven't");
        activity.prefsEditor.commit();
        activity.timeToolButton.setVisibility(View.INVISIBLE);
    }
}
