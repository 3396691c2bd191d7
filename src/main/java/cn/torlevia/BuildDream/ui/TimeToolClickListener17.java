/*
 * One-shot time tool. It takes 10 off the elapsed penalty, clamped at zero: penalty 7 becomes 0
 * and penalty 25 becomes 15.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener17 implements View.OnClickListener {
    final Level_6_1_LengthActivity activity;

    TimeToolClickListener17(Level_6_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Decrease penalty by 10
        if (activity.penalty < 10) // If less than 10
            activity.penalty = 0;
        else
            activity.penalty -= 10;

        // Marks the tool as used and hides its button.
        activity.prefsEditor.putString("time_tool_status", "haven't");
        activity.prefsEditor.commit();
        activity.timeToolButton.setVisibility(View.INVISIBLE);
    }
}
