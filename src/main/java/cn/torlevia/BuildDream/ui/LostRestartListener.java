/*
 * Restarts from the time-over dialog by opening one of three level-2 areas, chosen from
 * activity.randomValue. The time-over case sets that value just before it builds the dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostRestartListener implements View.OnClickListener{
	final LevelResultHandler2 handler;

	LostRestartListener(LevelResultHandler2 handler){
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		// "1" opens Level_2_1 and "2" opens Level_2_2; any other value falls through to Level_2_3.
		// The new intent is also kept in the activity's intent field.
		if (handler.activity.randomValue.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(handler.activity, Level_2_1_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else if (handler.activity.randomValue.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(handler.activity, Level_2_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(handler.activity, Level_2_3_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
