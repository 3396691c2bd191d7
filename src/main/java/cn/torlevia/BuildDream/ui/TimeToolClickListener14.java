/*
 * Time tool: takes 10 seconds off the elapsed penalty without going below zero, then marks the
 * tool used and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener14 implements View.OnClickListener {
	final Level_3_3_AreaActivity activity;

	TimeToolClickListener14(Level_3_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {


		// For example, penalty 7 becomes 0 and penalty 25 becomes 15; the time bar catches up on
		// the next tick.
		if (activity.penalty < 10) {
			activity.penalty = 0;
		} else activity.penalty = activity.penalty - 10;
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);

	}
}
