/*
 * Uses the level 5 hint tool once: shows the hint whose string resource id was given at
 * construction, stores "haven't" under hint_tool_status so the tool is gone until earned again,
 * and hides the hint button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

/**
 * level5  提示工具按钮监听  Level5HintClickListener
 *
 */
class Level5HintClickListener implements View.OnClickListener {
    private final int message;
    final Level_5_2_WeigthActivity activity;

    Level5HintClickListener(Level_5_2_WeigthActivity level_5_2_weigthactivity, int i)
    {
        activity = level_5_2_weigthactivity;
        message = i;
    }

    /**
     * 点击使用工具时触发
     * @param v
     */
    public void onClick(View v)
    {

        Toast toast = Toast.makeText(activity.getApplicationContext(), message, 10);//message是提示的字符串资源id
        toast.show();
        activity.prefsEditor.putString("hint_tool_status", "haven't");//将hint_tool_status    修改 为用过了haven't
        activity.prefsEditor.commit();
        // INVISIBLE keeps the button's space in the layout.
        activity.hintToolButton.setVisibility(View.INVISIBLE);//修改组件状态，消失
    }
}
