/*
 * Restarts level 2 from the time-out dialog by opening one of three level 2 weight activities
 * chosen by the string in activity.randomPick. The intent is stored in the activity's intent field
 * before it is started.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostRestartClickListener5 implements View.OnClickListener {
	final Level22WeightResultHandler handler;

	LostRestartClickListener5(Level22WeightResultHandler level22WeightResultHandler) {
		handler = level22WeightResultHandler;
	}

	@Override
	public void onClick(View v) {
		// Case is ignored: "1" opens Level_2_1 and "2" opens Level_2_2; any other non-null value
		// falls through to Level_2_3, and a null randomPick would throw NullPointerException here.
		if (handler.activity.randomPick.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(handler.activity, Level_2_1_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}

		else if (handler.activity.randomPick.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(handler.activity, Level_2_2_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(handler.activity, Level_2_3_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
