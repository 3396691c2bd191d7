/*
 * Next-level button of the level-passed dialog: it opens one of the three level 2 areas according
 * to activity.randomValue.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class PassNextLevelListener implements View.OnClickListener {

	final ResultHandler handler;

	PassNextLevelListener(ResultHandler resultHandler) {
		handler = resultHandler;
	}

	@Override
	public void onClick(View arg0) {

		// ResultHandler's pass branch does not assign randomValue, so this reads whatever the
		// activity holds when clicked; "1" gives area 1, "2" gives area 2, and anything else gives
		// area 3.
		if (handler.activity.randomValue.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(handler.activity,
					Level_2_1_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else if (handler.activity.randomValue.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(handler.activity,
					Level_2_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(handler.activity,
					Level_2_3_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
