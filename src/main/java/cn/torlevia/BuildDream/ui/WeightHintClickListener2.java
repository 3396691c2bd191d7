/*
 * Shows the hint for the string resource id passed in as a toast, records the hint tool status in
 * preferences and hides the hint button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class WeightHintClickListener2 implements OnClickListener {
	final Level_5_1_WeigthActivity activity;
	
	private final int i;

	WeightHintClickListener2(Level_5_1_WeigthActivity level_5_1_weigthActivity, int message) {
		activity = level_5_1_weigthActivity;
		i =  message;
	}

	@Override
	public void onClick(View v) {
		Toast toast = Toast.makeText(activity.getApplicationContext(),i,
				10);
		toast.show();

		// 将提示工具使用状态存入preferences中
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		activity.prefsEditor.commit(); // 不要忘记了提交

		// INVISIBLE keeps the button's space but stops it from taking further taps.
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}

}
