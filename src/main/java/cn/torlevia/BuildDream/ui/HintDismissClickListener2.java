/*
 * Uses the hint: shows the area_3_3 toast, stores "haven't" under "hint_tool_status" with a
 * blocking commit, and hides the hint button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintDismissClickListener2 implements View.OnClickListener {
	final Level_3_3_AreaActivity activity;

	HintDismissClickListener2(Level_3_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(), R.string.area_3_3, 10).show();

		activity.prefsEditor.putString("hint_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
