/*
 * Hint tool button: shows the hint string, stores hint_tool_status as "haven't" in preferences,
 * and hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolClickListener implements View.OnClickListener {
	final Level_1_2_AreaActivity activity;

	HintToolClickListener(Level_1_2_AreaActivity areaActivity) {
		activity = areaActivity;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(activity.getApplicationContext(), R.string.area_1_2,
				10).show();
		activity.preferencesEditor.putString("hint_tool_status", "haven't");
		// The status is committed before the button is hidden.
		activity.preferencesEditor.commit();
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
