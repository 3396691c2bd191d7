/*
 * Takes up to 10 seconds off usedTime without going below 0: 7 becomes 0 and 25 becomes 15. Then
 * it records the time tool status and hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;

class LengthTimeToolClickListener2 implements OnClickListener {
	final Level_5_1_LengthActivity activity;

	LengthTimeToolClickListener2(Level_5_1_LengthActivity level_5_1_lengthActivity) {
		activity = level_5_1_lengthActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.usedTime < 10) {
			activity.usedTime = 0;
		} else {
			activity.usedTime = activity.usedTime - 10;
		}
		
		// 将时间工具的使用状态存放在preferences中
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit(); // 不要忘记了提交

		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}
}
