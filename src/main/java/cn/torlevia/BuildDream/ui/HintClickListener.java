/*
 * One-shot hint tool: a click shows the weight_2_2 text as a toast, stores "haven't" as the hint
 * tool status in preferences, then hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;
import cn.torlevia.BuildDream.ui.R;

class HintClickListener implements View.OnClickListener {
	final Level_2_2_WeigthActivity activity;

	HintClickListener(Level_2_2_WeigthActivity level_2_2_weigthactivity) {
		activity = level_2_2_weigthactivity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(),
				R.string.weight_2_2, 10).show();
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		// commit writes synchronously, so the status is saved before the button is hidden.
		activity.prefsEditor.commit();
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
