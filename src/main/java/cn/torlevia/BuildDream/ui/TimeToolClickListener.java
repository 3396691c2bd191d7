/*
 * Click handler for the time tool: it takes ten seconds off penaltyTime, never going below 0 (e.g.
 * 25 becomes 15, 7 becomes 0), records the tool as used in preferences and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener implements View.OnClickListener {
    final Level_1_1_WeigthActivity activity;

    TimeToolClickListener(Level_1_1_WeigthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.penaltyTime < 10) {
            activity.penaltyTime = 0;
        } else {
            activity.penaltyTime = activity.penaltyTime - 10;
        }
        activity.editor.putString("time_tool_status", "haven't");
        activity.editor.commit();
        activity.timeToolButton.setVisibility(View.INVISIBLE);
    }
}
