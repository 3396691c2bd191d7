/*
 * Uses the level 6 hint tool once: shows the hint whose string resource id was given at
 * construction, stores "haven't" under hint_tool_status and hides the button, so the tool cannot
 * be used again until the status changes back.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

/**
 * level6的提示按钮监听  Level6HintClickListener
 */
class Level6HintClickListener implements android.view.View.OnClickListener {

    private final int message;
    final Level_6_1_AreaActivity activity;


    Level6HintClickListener(Level_6_1_AreaActivity level_6_1_areaactivity, int i) {
        activity = level_6_1_areaactivity;
        message = i;
    }

    /**
     * 点击提示时触发事件
     *
     * @param v
     */
    public void onClick(View v) {
        Toast toast = Toast.makeText(activity.getApplicationContext(), message, 10);//显示提示
        toast.show();
        activity.prefsEditor.putString("hint_tool_status", "haven't");//使用后，标记hint_tool_status为haven't
        activity.prefsEditor.commit();
        activity.hintToolButton.setVisibility(View.INVISIBLE);//按钮不可见   消失
    }

}
