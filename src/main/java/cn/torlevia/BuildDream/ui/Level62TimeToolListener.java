/*
 * One-use time tool for level 6-2. A click gives back up to ten seconds by lowering usedTime,
 * stores time_tool_status as haven't, and hides timeToolButton.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class Level62TimeToolListener implements android.view.View.OnClickListener{
	final Level_6_2_WeigthActivity owner;
	Level62TimeToolListener(Level_6_2_WeigthActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		// Clamped at zero: usedTime 7 becomes 0, and usedTime 25 becomes 15.
		if(this.owner.usedTime < 10)
			this.owner.usedTime = 0;
		else
			this.owner.usedTime = (this.owner.usedTime) - 10;

        this.owner.prefsEditor.putString("time_tool_status", "haven't");
        this.owner.prefsEditor.commit();
		this.owner.timeToolButton.setVisibility(View.INVISIBLE);		

	}
}
