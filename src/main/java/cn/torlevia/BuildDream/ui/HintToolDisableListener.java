/*
 * Click handler for the hint tool: shows the hint text once, records in preferences that the tool
 * is used up, and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;
import cn.torlevia.BuildDream.ui.R;

/**
 * 点击提示道具后的响应，显示提示并使其道具栏消失
 */
class HintToolDisableListener implements OnClickListener {
	final Level_4_2_AreaActivity activity;

	HintToolDisableListener(Level_4_2_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast toast = Toast.makeText(activity.getApplicationContext(),
				R.string.area_4_2, 10);
		toast.show();
		// commit() writes synchronously, so the "haven't" status is saved before the button
		// disappears.
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		activity.prefsEditor.commit();
		// INVISIBLE keeps the button's layout space, so the rest of the bar does not shift.
		activity.hintTool.setVisibility(View.INVISIBLE);
	}
}
