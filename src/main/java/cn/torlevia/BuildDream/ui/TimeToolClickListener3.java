/*
 * Uses the one-time time tool: takes 10 off penaltyTotal, marks time_tool_status as "haven't", and
 * hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener3 implements View.OnClickListener {

	final Level_1_2_LengthActivity activity;

	TimeToolClickListener3(Level_1_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The result is clamped at zero: 7 becomes 0 and 25 becomes 15, giving the timer up to ten
		// more one-second ticks.
		if (activity.penaltyTotal < 10)
			activity.penaltyTotal = 0;
		else
			activity.penaltyTotal = activity.penaltyTotal - 10;
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}
}
