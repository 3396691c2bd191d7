/*
 * Time tool: it takes 10 seconds off the elapsed penaltyTime with a floor of 0, so 25 becomes 15
 * and 7 becomes 0, then records the tool as used and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolListener2 implements View.OnClickListener {

	final Level_1_3_AreaActivity activity;

	TimeToolListener2(
			Level_1_3_AreaActivity level_1_3_each) {
		activity = level_1_3_each;
	}

	@Override
	public void onClick(View v) {
		if (activity.penaltyTime < 10) {
			activity.penaltyTime = 0;
		} else {
			activity.penaltyTime = activity.penaltyTime - 10;
		}
		// The time bar shows the reduced value from the next code-0 message on.
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}

}
