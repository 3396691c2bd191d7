/*
 * Uses the time tool once: it cuts 10 seconds of penalty, saves the tool as used and hides its
 * button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener8 implements View.OnClickListener{
	
	final Level_2_1_WeigthActivity activity;
	
	TimeToolClickListener8(Level_2_1_WeigthActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clamped at zero: a penalty of 7 becomes 0 and 25 becomes 15, and the next time-bar
		// message shows the lower value.
		if (activity.penalty < 10)
			activity.penalty = 0;
		else
			activity.penalty -= 10;

		// 工具使用后状态改变
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}

}
