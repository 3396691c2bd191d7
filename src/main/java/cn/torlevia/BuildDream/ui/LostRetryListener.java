/*
 * Restart button of the time-out dialog: it opens a level 1 area chosen by activity.randomValue,
 * which ResultHandler picks just before showing this dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostRetryListener implements View.OnClickListener {

	final ResultHandler handler;

	LostRetryListener(ResultHandler result6_level_1_each) {
		handler = result6_level_1_each;
	}

	@Override
	public void onClick(View arg0) {
		// "1" opens area 1 and "2" opens area 2, and any other value, including "3", opens area 3;
		// each intent is also kept in activity.intent.
		if (handler.activity.randomValue.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(
					handler.activity, Level_1_1_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else if (handler.activity.randomValue.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(
					handler.activity, Level_1_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(
					handler.activity, Level_1_3_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
