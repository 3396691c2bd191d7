/*
 * Moves from the level-passed dialog to level 3 by starting one of three level 3 weight
 * activities, picked by activity.randomPick.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class NextLevel3ClickListener3 implements View.OnClickListener {
	final Level22WeightResultHandler handler;

	NextLevel3ClickListener3(Level22WeightResultHandler level22WeightResultHandler) {
		handler = level22WeightResultHandler;
	}

	@Override
	public void onClick(View v) {
		// Case is ignored: "1" opens Level_3_1 and "2" opens Level_3_2, while any other non-null
		// value, such as "3", opens Level_3_3. The intent is stored in activity.intent before it
		// is started.
		if (handler.activity.randomPick.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(handler.activity, Level_3_1_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}

		else if (handler.activity.randomPick.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(handler.activity, Level_3_2_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(handler.activity, Level_3_3_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
