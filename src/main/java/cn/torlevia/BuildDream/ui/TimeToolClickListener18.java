/*
 * Gives back up to ten units of wrongPenalty, the count CountdownTimerTask2 raises toward
 * totalTime, then stores "haven't" under time_tool_status and hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener18 implements View.OnClickListener {
	final Level_6_2_LengthActivity outer;
	
	TimeToolClickListener18(Level_6_2_LengthActivity paramLevel_Length6Activity) {
		this.outer = paramLevel_Length6Activity;
	}
	
	@Override
	public void onClick(View paramView) {
		// Clamped at zero: 7 becomes 0, while 25 becomes 15.
		if (this.outer.wrongPenalty < 10) {
			this.outer.wrongPenalty = 0;
		} else {
			this.outer.wrongPenalty = (this.outer.wrongPenalty - 10);
		}
		this.outer.preferencesEditor.putString("time_tool_status","haven't");
		this.outer.preferencesEditor.commit();
		outer.timeToolButton.setVisibility(View.INVISIBLE);
	}
}
