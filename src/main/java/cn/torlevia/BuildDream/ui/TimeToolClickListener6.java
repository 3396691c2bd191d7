/*
 * Uses the time tool once. It takes 10 off the elapsed penalty, flooring at 0, saves "haven't"
 * under time_tool_status and hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener6 implements View.OnClickListener{
	final Level_2_1_AreaActivity activity;

	TimeToolClickListener6(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// For example, a penalty of 7 becomes 0, and a penalty of 25 becomes 15.
		if (activity.penalty < 10) {
			activity.penalty = 0;
		} else {
			activity.penalty = activity.penalty - 10;
		}
		activity.preferencesEditor.putString("time_tool_status", "haven't");
		activity.preferencesEditor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}
}
