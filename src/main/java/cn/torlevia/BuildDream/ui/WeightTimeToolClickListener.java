/*
 * Takes up to 10 seconds off elapsedTime without going below 0 (7 becomes 0, 25 becomes 15),
 * records the time tool status and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;

class WeightTimeToolClickListener implements OnClickListener {
	final Level_5_1_WeigthActivity activity;

	WeightTimeToolClickListener(Level_5_1_WeigthActivity level_5_1_weigthActivity) {
		activity = level_5_1_weigthActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.elapsedTime < 10) {
			activity.elapsedTime = 0;
		} else {
			activity.elapsedTime -= 10;
		}
		
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit(); // 不要忘记了提交

		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}
}
