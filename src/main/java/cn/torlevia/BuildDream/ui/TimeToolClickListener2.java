/*
 * Time tool button: gives back up to 10 elapsed seconds, stores time_tool_status as "haven't", and
 * hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener2 implements View.OnClickListener {
	final Level_1_2_AreaActivity activity;
	 

	TimeToolClickListener2(Level_1_2_AreaActivity areaActivity) {
		activity = areaActivity;
	}

	@Override
	public void onClick(View view) {
		// Clamped at zero: penalty 7 becomes 0 and penalty 25 becomes 15. The bar catches up on
		// the next tick.
		if (activity.penalty < 10)
			activity.penalty = 0;
		else
			activity.penalty -=10;
        activity.preferencesEditor.putString("time_tool_status", "haven't");
		activity.preferencesEditor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}
}
