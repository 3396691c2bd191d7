/*
 * Restart button of the pass dialog: it makes the same three-way choice on randomResult, starting
 * Level_1_1 or Level_1_2, or Level_1_3_LengthActivity for any value other than "1" or "2".
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class RestartLevelClickListener2 implements View.OnClickListener {

	final Level12ResultHandler2 handler;

	RestartLevelClickListener2(Level12ResultHandler2 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		// The new Intent is kept in the activity's intent field as well as started; this listener
		// does not finish the current activity.
		if (handler.activity.randomResult.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(handler.activity, Level_1_1_LengthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else if (handler.activity.randomResult.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(handler.activity, Level_1_2_LengthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(handler.activity, Level_1_3_LengthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}
	}	
}
