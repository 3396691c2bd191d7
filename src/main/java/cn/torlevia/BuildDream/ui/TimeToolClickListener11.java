/*
 * One-shot time tool: gives back up to ten seconds of penalty, stores the tool as used in
 * preferences and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener11 implements View.OnClickListener {
	final Level_2_2_WeigthActivity activity;

	TimeToolClickListener11(Level_2_2_WeigthActivity level_2_2_weigthactivity) {
		activity = level_2_2_weigthactivity;
	}

	@Override
	public void onClick(View v) {
		// Penalty is clamped at zero: 7 becomes 0, 25 becomes 15.
		if (activity.penalty < 10)
			activity.penalty = 0;
		else
			activity.penalty = activity.penalty - 10;
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}
}
