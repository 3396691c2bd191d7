/*
 * Shows the hint text for the resource id given at construction, records hint_tool_status as
 * haven't in prefs and hides the button so it cannot be pressed again.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

/**
 * 提示道具点击事件
 * 
 */
class HintToolListener8 implements View.OnClickListener {
	final Level_6_1_WeigthActivity activity2;
	private final int messageId;

	public void onClick(View v) {
		Toast toast = Toast.makeText(activity2.getApplicationContext(), messageId,
				10);
		toast.show();
		activity2.prefsEditor.putString("hint_tool_status", "haven't");
		activity2.prefsEditor.commit();
		activity2.hintToolButton.setVisibility(View.INVISIBLE);
	}

	HintToolListener8(Level_6_1_WeigthActivity weightactivity, int i) {
		super();
		activity2 = weightactivity;
		messageId = i;
	}
}
