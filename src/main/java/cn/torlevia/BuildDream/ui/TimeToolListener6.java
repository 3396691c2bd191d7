/*
 * Spends the time tool: gives back 10 units of used time, marks the tool as not held in
 * preferences, and hides its button so one grant gives one use.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolListener6 implements View.OnClickListener {
	final Level_4_2_LengthActivity activity;
	
	TimeToolListener6(final Level_4_2_LengthActivity activityInclude) {
		activity = activityInclude;
	}
	
	@Override
	public void onClick(View v) {
		// judge the existing of the rest time
		if (activity.usedTime < 10) {
			activity.usedTime = 0;
		}else {
			activity.usedTime -= 10;
		}
		
		// store the information
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit();
		
		// set invisibility
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}

}
