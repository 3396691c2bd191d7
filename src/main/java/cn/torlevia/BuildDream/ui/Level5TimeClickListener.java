/*
 * Uses the level 5 time tool once: it gives back up to 10 units of usedTime, clamped at 0, then
 * marks the tool as used in preferences and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

/**
 * level5  时间工具按钮监听  Level5TimeClickListener
 *
 */
class Level5TimeClickListener implements android.view.View.OnClickListener {
    final Level_5_2_WeigthActivity activity;

    Level5TimeClickListener(Level_5_2_WeigthActivity level_5_2_weigthactivity)
    {
        activity = level_5_2_weigthactivity;
    }

    /**
     * 点击工具时触发
     * @param v
     */
    public void onClick(View v)
    {
    	
        // Example: usedTime 7 becomes 0 rather than -3; usedTime 25 becomes 15.
        if(activity.usedTime < 10)//减少已经消耗的时间
        {
            activity.usedTime = 0;
        } else
        {
            Level_5_2_WeigthActivity level_5_2_weigthactivity = activity;
            level_5_2_weigthactivity.usedTime = level_5_2_weigthactivity.usedTime - 10;
        }
        activity.prefsEditor.putString("time_tool_status", "haven't");//修改使用状态
        activity.prefsEditor.commit();
        activity.timeToolButton.setVisibility(View.INVISIBLE);//修改工具按钮可见性，消失
    }
}
