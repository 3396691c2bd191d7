/*
 * Handles a click on the length level's hint tool. It shows the length hint toast, stores
 * "haven't" under hint_tool_status with a synchronous commit and hides the hint button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LengthHintClickListener implements android.view.View.OnClickListener {
	
	final Level_3_1_LengthActivity activity;
	
	LengthHintClickListener(Level_3_1_LengthActivity lengthActivity) {
		activity = lengthActivity;
	}
	
	@Override
	public void onClick(View view) {
		Toast.makeText(activity.getApplicationContext(), R.string.length_3_1,
				10).show();
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
