/*
 * Uses the hint tool: shows the area hint text as a toast, stores "haven't" under
 * "hint_tool_status" with a synchronous commit, and hides the hint button so it can't be pressed
 * again on this screen.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;
import cn.torlevia.BuildDream.ui.R;

class HintToolClickListener10 implements View.OnClickListener {
	final Level_4_1_AreaActivity activity;

	HintToolClickListener10(final Level_4_1_AreaActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(),
				R.string.area_4_1, 10).show();
		activity.prefsEditor.putString("hint_tool_status",
				"haven't");
		activity.prefsEditor.commit();
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
