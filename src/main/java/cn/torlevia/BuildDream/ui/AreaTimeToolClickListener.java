/*
 * Handles a click on the area level's time tool. It gives back up to 10 ticks of elapsed penalty,
 * stores "haven't" under time_tool_status and hides the tool button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class AreaTimeToolClickListener implements View.OnClickListener {

    final Level_3_1_AreaActivity activity;

    AreaTimeToolClickListener(Level_3_1_AreaActivity areaActivity) {
        activity = areaActivity;
    }

    @Override
    public void onClick(View v) {
        // Takes 10 off penalty, floored at 0: 25 becomes 15, 7 becomes 0.
        if (activity.penalty < 10) {
            activity.penalty = 0;
        } else {
            activity.penalty = activity.penalty - 10;
        }
        // The lowered penalty reaches the progress bar on the next timer tick. The commit is
        // synchronous.
        activity.prefsEditor.putString("time_tool_status", "haven't");
        activity.prefsEditor.commit();
        activity.timeToolButton.setVisibility(View.INVISIBLE);
    }
}
