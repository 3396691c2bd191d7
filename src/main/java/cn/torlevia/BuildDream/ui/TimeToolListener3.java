/*
 * Spends the one-time time tool: lowers penalty, the count ElapsedTimeTask compares with
 * baseValue, then stores the tool as used and hides it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolListener3 implements View.OnClickListener {
	final Level_2_3_AreaActivity activity;

	TimeToolListener3(Level_2_3_AreaActivity activity) {
		this.activity = activity;
	}

	public void onClick(View paramView) {
		// Subtracts 10 without going below 0; e.g. 7 becomes 0 and 25 becomes 15.
		if (activity.penalty < 10) {
			activity.penalty = 0;
		} else
			activity.penalty = (activity.penalty - 10);
		activity.prefsEditor.putString(
				"time_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.timeTool.setVisibility(View.INVISIBLE);
	}
}
