/*
 * Replay button of the pass dialog: it picks a level 2 area screen from the activity's
 * randomChoice string, starts it, and stores the intent on the activity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class NextLevel2ClickListener4 implements View.OnClickListener {
	final Level22MessageHandler handler;

	NextLevel2ClickListener4(Level22MessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View arg0) {
		// "1" goes to Level_2_1 and "2" to Level_2_2, matched without case; every other value
		// falls through to Level_2_3.
		if (handler.activity.randomChoice.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(handler.activity, Level_2_1_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else if (handler.activity.randomChoice.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(handler.activity, Level_2_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(handler.activity, Level_2_3_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}

	}
}
