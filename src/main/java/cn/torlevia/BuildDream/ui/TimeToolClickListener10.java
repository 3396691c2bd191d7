/*
 * Spends the time tool: takes ten off the elapsed count wrongPenalty, clamped at zero, then
 * records the tool's status in preferences and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener10 implements View.OnClickListener {
	final Level_2_2_LengthActivity activity;

	TimeToolClickListener10(Level_2_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Prolong play time by 10 seconds
		if (activity.wrongPenalty < 10) {
			// Below ten the count clamps to zero, so 7 becomes 0, while 25 becomes 15 in the else
			// branch.
			activity.wrongPenalty = 0;
		} else {
			activity.wrongPenalty = activity.wrongPenalty - 10;
		}
		// update the pre-setting file
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}

}
