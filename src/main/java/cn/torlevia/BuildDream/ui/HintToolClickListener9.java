/*
 * Uses the hint tool once: it shows the hint text, records the tool as used under hint_tool_status
 * in the activity's preferences, and hides the tool2 button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;
import cn.torlevia.BuildDream.ui.R;

class HintToolClickListener9 implements View.OnClickListener
{
    HintToolClickListener9(Level_3_2_WeigthActivity activity) {
        this.activity = activity;
    }
    final Level_3_2_WeigthActivity activity;
    @Override
    public void onClick(View arg0) {
        //对利用道具之后的操作进行处理
        Toast.makeText(activity.getApplicationContext(), R.string.weight_3_2, 10).show();
        //修改利用使用提示工具的状态
        activity.editor.putString("hint_tool_status", "haven't");
        //提交使用修改后的状态
        activity.editor.commit();
        //将提示按钮消失
        activity.tool2.setVisibility(View.INVISIBLE);
    }
}
