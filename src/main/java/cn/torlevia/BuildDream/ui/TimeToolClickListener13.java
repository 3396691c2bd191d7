/*
 * Uses the time tool once: it takes 10 ticks off elapsedTime without going below zero, e.g. 25
 * becomes 15 and 7 becomes 0, then records the tool as used and hides tool1.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener13 implements View.OnClickListener
{
    TimeToolClickListener13(Level_3_2_WeigthActivity activity) {
        this.activity = activity;
    }
    final Level_3_2_WeigthActivity activity;
    @Override
    public void onClick(View v) {
        //判断减去10之后是否为负数
        if (activity.elapsedTime < 10) {
            activity.elapsedTime = 0;
        } else {
            // The progress bar shows the lower value at the next message 0 from the timer, not
            // right away.
            activity.elapsedTime = activity.elapsedTime - 10;
        }
        //修改使用消耗时间工具的状态
        activity.editor.putString("time_tool_status", "haven't");
        //提交使用修改后的状态
        activity.editor.commit();
        //使道具按钮消失
        activity.tool1.setVisibility(View.INVISIBLE);
    }
}
