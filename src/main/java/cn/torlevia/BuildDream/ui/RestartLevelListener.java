/*
 * Replays level 2 from the level-passed dialog by opening the area named by activity.randomValue.
 * The intent is kept in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class RestartLevelListener implements View.OnClickListener{
	final LevelResultHandler2 handler;

	RestartLevelListener(LevelResultHandler2 handler){
		this.handler = handler;
	}
	
	@Override
	public void onClick(View view) {
		// "1" leads to Level_2_1 and "2" to Level_2_2; anything else, including any unexpected
		// string, leads to Level_2_3. The comparison ignores case.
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
