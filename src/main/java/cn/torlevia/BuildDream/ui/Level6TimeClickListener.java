/*
 * Uses the level 6 time tool once: takes 10 off elapsedTime, never below 0, then stores "haven't"
 * under time_tool_status and hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

/**
 * level6的时间按钮监听  Level6TimeClickListener
 */
class Level6TimeClickListener implements android.view.View.OnClickListener {
    final Level_6_1_AreaActivity activity;

    Level6TimeClickListener(Level_6_1_AreaActivity level_6_1_areaactivity) {
        activity = level_6_1_areaactivity;
    }

    /**
     * 点击使用时的事件   扣除10秒的时间
     *
     * @param v
     */
    public void onClick(View v) {
        // Example: elapsedTime 4 becomes 0, and elapsedTime 30 becomes 20.
        if (activity.elapsedTime < 10) {
            activity.elapsedTime = 0;
        } else {
            activity.elapsedTime -= 10;
        }
        activity.prefsEditor.putString("time_tool_status", "haven't");
        activity.prefsEditor.commit();//使用后标记time_tool_status为haven't
        activity.timeToolButton.setVisibility(View.INVISIBLE);//按钮不可见   消失
    }
}
