/*
 * Uses up the time tool. It takes 10 seconds back off usedTime, floored at 0, so 7 becomes 0 and
 * 25 becomes 15. It then stores time_tool_status as "haven't" and hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClick implements View.OnClickListener {
    final Level_5_2_AreaActivity owner;

    TimeToolClick(Level_5_2_AreaActivity activity) {
        owner = activity;
    }

    public void onClick(View arg0) {
        if (owner.usedTime < 10)
            owner.usedTime = 0;
        else
            owner.usedTime -= 10;

        owner.preferencesEditor.putString("time_tool_status", "haven't");
        owner.preferencesEditor.commit();
        owner.timeToolButton.setVisibility(View.INVISIBLE);

    }
}
