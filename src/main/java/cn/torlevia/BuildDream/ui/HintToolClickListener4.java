/*
 * Uses the one-time hint tool. It shows the area_2_1 hint string, records "haven't" under
 * hint_tool_status with a synchronous commit, and hides the hint button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolClickListener4 implements View.OnClickListener{
	final Level_2_1_AreaActivity activity;

	HintToolClickListener4(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(), R.string.area_2_1, 10).show();
		activity.preferencesEditor.putString("hint_tool_status", "haven't");
		activity.preferencesEditor.commit();
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
