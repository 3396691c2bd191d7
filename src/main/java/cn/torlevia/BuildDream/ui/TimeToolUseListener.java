/*
 * Time tool click: takes 10 seconds off the elapsed time counted by TimerTickTask2, saves the tool
 * as used, and hides it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击时间道具后的响应，使其道具栏消失
 */
class TimeToolUseListener implements OnClickListener {
	   final Level_4_2_AreaActivity activity;

		TimeToolUseListener(Level_4_2_AreaActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Clamps at zero. Example: 7 becomes 0 and 25 becomes 15, so the counter never goes
			// negative.
			if (activity.penaltyTime < 10) {
				activity.penaltyTime = 0;
			} else {
				activity.penaltyTime -= 10;
			}
			// Saved synchronously with commit() so the used state persists before the button
			// hides.
			activity.prefsEditor.putString("time_tool_status", "haven't");
			activity.prefsEditor.commit();
			activity.timeTool.setVisibility(View.INVISIBLE);
		}
	}
