/*
 * Handles the area activity's one-use time tool: a click takes up to 10 seconds off the elapsed
 * penalty, marks the tool as used in preferences and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class AreaTimeToolListener implements View.OnClickListener {

    final Level_1_1_AreaActivity activity;

    AreaTimeToolListener(Level_1_1_AreaActivity areaActivity) {
        activity = areaActivity;
    }

    @Override
    public void onClick(View v) {
        // The penalty is floored at zero: a penalty of 7 becomes 0, and a penalty of 25 becomes
        // 15.
        if (activity.penalty < 10)
            activity.penalty = 0;
        else
            activity.penalty = activity.penalty - 10;
        activity.prefsEditor.putString("time_tool_status", "haven't");
        activity.prefsEditor.commit();
        activity.timeToolButton.setVisibility(View.INVISIBLE);
    }
}
