/*
 * Moves on from the level-passed dialog to a level-3 area picked by activity.randomValue. The
 * intent is stored in the activity before it is started.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class NextLevelListener implements View.OnClickListener{
	final LevelResultHandler2 handler;

	NextLevelListener(LevelResultHandler2 handler){
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		// "1" opens Level_3_1, while "2" and every other value open Level_3_2, since both
		// remaining branches build the same intent.
		if (handler.activity.randomValue.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(handler.activity, Level_3_1_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else if (handler.activity.randomValue.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(handler.activity, Level_3_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(handler.activity, Level_3_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
