/*
 * Handles a tap on the hint button: shows the area_2_3 string as a toast, then spends the one-time
 * hint.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolListener3 implements View.OnClickListener {
	final Level_2_3_AreaActivity activity;

	HintToolListener3(Level_2_3_AreaActivity activity) {
		this.activity = activity;
	}

	public void onClick(View paramView) {
		Toast.makeText(activity.getApplicationContext(),
				R.string.area_2_3 , 10).show();
		// Marks the hint as used in preferences and hides the button.
		activity.prefsEditor.putString(
				"hint_tool_status", "haven't");
		// commit writes synchronously, so the used state is stored before the button is hidden.
		activity.prefsEditor.commit();
		activity.hintTool.setVisibility(View.INVISIBLE);
	}
}
