/*
 * Spends the one-time hint: a tap shows the level's hint string, saves hint_tool_status as
 * "haven't" with a synchronous commit, and hides the button, since an invisible view gets no
 * further clicks.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolClickListener8 implements View.OnClickListener {

	final Level_2_3_LengthActivity activity;

	HintToolClickListener8(Level_2_3_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Toast.makeText(activity.getApplicationContext(), R.string.length_2_3, 10).show();
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
