package cn.torlevia.BuildDream.ui;

import android.view.View;

/**
 * 增加游戏时间道具点击监听器
 * 
 */
class TimeToolListener8 implements View.OnClickListener {
	final Level_6_1_WeigthActivity activity2;

	public void onClick(View v) {
		// Removes 10 from elapsedTime but never lets it go below zero. For example, 7 becomes 0 and 25
		// becomes 15.
		if (activity2.elapsedTime < 10) {

			activity2.elapsedTime = 0;
		} else {
			activity2.elapsedTime = activity2.elapsedTime - 10;
		}
		activity2.prefsEditor.putString("time_tool_status", "haven't");
		activity2.prefsEditor.commit();
		activity2.timeToolButton.setVisibility(View.INVISIBLE);
	}

	TimeToolListener8(Level_6_1_WeigthActivity weightactivity) {
		super();
		activity2 = weightactivity;
	}
}
