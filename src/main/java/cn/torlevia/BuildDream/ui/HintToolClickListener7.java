/*
 * Spends the hint tool: shows the length_2_2 hint string as a toast, records the tool's new status
 * in preferences and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolClickListener7 implements View.OnClickListener {
	final Level_2_2_LengthActivity activity;

	HintToolClickListener7(Level_2_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(), R.string.length_2_2, 10)
				.show();
		// Stores "haven't" under hint_tool_status and commits at once, then hides the button so it
		// cannot be clicked again.
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.hintToolButton.setVisibility(View.INVISIBLE);

	}

}
