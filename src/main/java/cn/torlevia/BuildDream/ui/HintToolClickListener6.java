/*
 * Handles the single-use hint tool: a click shows the level 2-2 hint text, records in preferences
 * that the tool is spent, and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;
import cn.torlevia.BuildDream.ui.R;

class HintToolClickListener6 implements View.OnClickListener {
	final Level_2_2_AreaActivity activity;

	HintToolClickListener6(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}

	// 使用提示道具
	public void onClick(View arg0) {
		Toast.makeText(activity.getApplicationContext(),
				R.string.area_2_2, 10).show();
		// Stores the status value "haven't" under hint_tool_status; commit writes it synchronously
		// before the button is hidden.
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}

}
