/*
 * Gives back up to ten seconds by lowering penaltyTime by 10, floored at 0 (7 becomes 0, 25
 * becomes 15), which delays TimeCounterTask's time-up. It then stores "haven't" under
 * "time_tool_status" and hides the tool button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener15 implements View.OnClickListener {
	final Level_4_1_AreaActivity activity;

	TimeToolClickListener15(final Level_4_1_AreaActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.penaltyTime < 10) {
			activity.penaltyTime = 0;
		} else {
			activity.penaltyTime = activity.penaltyTime - 10;
		}
		activity.prefsEditor.putString("time_tool_status",
				"haven't");
		activity.prefsEditor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}
}
