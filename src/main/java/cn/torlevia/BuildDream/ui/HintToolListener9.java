/*
 * Spends the hint tool: shows the hint text resource given at construction, records the tool as
 * used in preferences and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolListener9 implements View.OnClickListener {
	final Level_6_2_AreaActivity activity;
	private final int messageRes;

	HintToolListener9(Level_6_2_AreaActivity level_6_2_AreaActivity, int i) {
		activity = level_6_2_AreaActivity;
		messageRes = i;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(), messageRes,
				10).show();
		// commit writes the status synchronously, so a later read of hint_tool_status sees
		// "haven't".
		activity.editor.putString("hint_tool_status", "haven't");
		activity.editor.commit();
		// INVISIBLE keeps the button's layout space.
		activity.hintToolButton.setVisibility(View.INVISIBLE);

	}
}
