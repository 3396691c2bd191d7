/*
 * Uses the time tool once. It takes 10 seconds off the elapsed count without going below zero (7
 * becomes 0, 25 becomes 15), records the tool as used by committing "haven't" under
 * time_tool_status, and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener5 implements View.OnClickListener {

    TimeToolClickListener5(Level_1_3_WeigthActivity activity) {
        this.activity = activity;
    }

    final Level_1_3_WeigthActivity activity;

    @Override
    public void onClick(View v) {
        if (activity.penalty < 10) {
            activity.penalty = 0;
        } else
            activity.penalty = activity.penalty - 10;

        activity.prefsEditor.putString("time_tool_status", "haven't");
        activity.prefsEditor.commit();
        activity.toolTimeButton.setVisibility(View.INVISIBLE);
    }
}
