/*
 * Time-tool button: gives back up to ten seconds by lowering usedTime, marks the tool as used and
 * hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolListener4 implements View.OnClickListener {
	final Level_3_2_LengthActivity activity;

	TimeToolListener4(Level_3_2_LengthActivity paramLevel_3_2_LengthActivity) {
		this.activity = paramLevel_3_2_LengthActivity;
	}

	@Override
	public void onClick(View paramView) {
		// Below 10 clamps to 0, so usedTime never goes negative; for example, 7 becomes 0 and 25
		// becomes 15.
		if (this.activity.usedTime < 10)
			this.activity.usedTime = 0;
		else {
			Level_3_2_LengthActivity localLevel_3_2_LengthActivity = this.activity;
			localLevel_3_2_LengthActivity.usedTime = (-10 + localLevel_3_2_LengthActivity.usedTime);
		}
		this.activity.preferencesEditor.putString("time_tool_status", "haven't");
		this.activity.preferencesEditor.commit();
		this.activity.timeToolButton.setVisibility(View.INVISIBLE);
	}
}
