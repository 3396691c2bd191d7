/*
 * Spends the hint tool: shows the hint text given at construction, marks the tool as not held in
 * preferences, and hides its button so one grant gives one use.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolListener6 implements View.OnClickListener {

	/**
	 * String resource id of the hint text shown on click.
	 */
	private final int messageResId;
	final Level_4_2_LengthActivity activity;
	
	HintToolListener6(final Level_4_2_LengthActivity activityInclude, final int resId) {
		activity = activityInclude;
		messageResId = resId;
	}
	
	@Override
	public void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(), messageResId, 10).show();
		
		// store the information
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		activity.prefsEditor.commit();
		
		// set invisibility
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}

}
