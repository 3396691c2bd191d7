/*
 * Uses up the one-time time bonus: it takes 10 seconds off penalty, clamped at 0 (7 becomes 0, 15
 * becomes 5), marks time_tool_status used in preferences, and hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener12 implements View.OnClickListener {

	final Level_2_3_LengthActivity activity;

	TimeToolClickListener12(Level_2_3_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.penalty < 10){
			activity.penalty = 0;
		} else {
		    activity.penalty = activity.penalty - 10;
		}
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}
}
