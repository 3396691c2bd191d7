/*
 * Click handler for the hint tool: it shows the area hint toast, records the tool as used in
 * preferences and hides the button so it can be tapped once.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolListener2 implements View.OnClickListener {

	final Level_1_3_AreaActivity activity;

	HintToolListener2(
			Level_1_3_AreaActivity level_1_3_each) {
		activity = level_1_3_each;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(),
				R.string.area_1_3, 10).show();
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}

}
