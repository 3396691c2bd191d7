/*
 * Time tool handler for the owning level: it lowers usedTime by ten, records the tool's state in
 * preferences and hides the tool.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

//使用时间道具：数值减10（最少为0），记录道具已用并隐藏道具
class TimeToolResetListener implements View.OnClickListener {
	final Level_6_3_LengthActivity owner;

	TimeToolResetListener(Level_6_3_LengthActivity mainActiviyt) {
		owner = mainActiviyt;
	}

	public void onClick(View v) {
		// Example: 7 becomes 0 rather than -3, and 25 becomes 15.
		if (owner.usedTime < 10) {
			owner.usedTime = 0;
		} else {
			owner.usedTime = owner.usedTime - 10;
		}
        owner.prefsEditor.putString("time_tool_status", "haven't");
        // commit() writes the preference at once instead of in the background.
        owner.prefsEditor.commit();
		// INVISIBLE hides the tool but keeps its space in the layout.
		owner.tool1 .setVisibility(View.INVISIBLE);
	}
};
