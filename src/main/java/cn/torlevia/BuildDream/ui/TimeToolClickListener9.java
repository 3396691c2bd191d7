/*
 * Single-use time tool: a click takes back up to 10 penalty steps without going below zero,
 * records the tool as used, and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener9 implements View.OnClickListener {
	final Level_2_2_AreaActivity activity;

	TimeToolClickListener9(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		// Example: a penalty of 7 becomes 0, and a penalty of 25 becomes 15.
		if (activity.penalty < 10) {
			activity.penalty = 0;
		} else {
			activity.penalty -= 10;
		}
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}

}
