/*
 * Handles a click on the length level's time tool. It lowers penalty by 10, floored at zero, so 25
 * becomes 15 and 7 becomes 0. It then stores "haven't" under time_tool_status and hides the
 * button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class LengthTimeToolClickListener implements android.view.View.OnClickListener {
	
	final Level_3_1_LengthActivity activity;
	
	LengthTimeToolClickListener(Level_3_1_LengthActivity lengthActivity) {
		activity = lengthActivity;
	}
	
	@Override
	public void onClick(View view) {
		if (activity.penalty < 10) {
			activity.penalty = 0;
		} else {
			activity.penalty = activity.penalty - 10;
		}
		activity.prefsEditor.putString("time_tool_status", "haven't");
		// The commit is synchronous. The smaller penalty shows on the progress bar at the next
		// timer tick.
		activity.prefsEditor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}
}
