/*
 * Restart button on the level-passed dialog. It reads the activity's randomChoice and starts
 * Level_6_1_LengthActivity for 1, Level_6_2_LengthActivity for 2, and Level_6_3_LengthActivity for
 * any other value. Before starting it, the Intent is stored in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class RestartLevelClickListener implements View.OnClickListener{
	
	final Level63ResultHandler handler;
	
	RestartLevelClickListener(Level63ResultHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(View v) {
		// The values compared are digits, so ignoring case changes nothing; a value of 3 or any
		// other string reaches the last branch.
		if (this.handler.activity.randomChoice.equalsIgnoreCase("1")) {
			this.handler.activity.intent = new Intent(this.handler.activity, Level_6_1_LengthActivity.class);
			this.handler.activity.startActivity(this.handler.activity.intent);
		} else if (this.handler.activity.randomChoice.equalsIgnoreCase("2")) {
			this.handler.activity.intent = new Intent(this.handler.activity, Level_6_2_LengthActivity.class);
			this.handler.activity.startActivity(this.handler.activity.intent);
		} else {
			this.handler.activity.intent = new Intent(this.handler.activity, Level_6_3_LengthActivity.class);
			this.handler.activity.startActivity(this.handler.activity.intent);
		}
	}

}
