/*
 * Restart button on the time-out dialog. It uses the same randomChoice dispatch as the passed
 * dialog: 1 opens Level_6_1_LengthActivity, 2 opens Level_6_2_LengthActivity, and anything else
 * opens Level_6_3_LengthActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class RestartTimeClickListener implements View.OnClickListener{
	final Level63ResultHandler handler;
	RestartTimeClickListener(Level63ResultHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(View v) {
		// randomChoice was set by the handler's time-out branch through pickRandom, with choices 1
		// and 2, just before this listener was attached.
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
