/*
 * Uses the one-time hint tool: shows the level's hint string as a toast, stores "haven't" under
 * hint_tool_status, and hides the hint button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolClickListener2 implements View.OnClickListener {

	final Level_1_2_LengthActivity activity;

	HintToolClickListener2(Level_1_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(),
				R.string.length_1_2, 10).show();
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
