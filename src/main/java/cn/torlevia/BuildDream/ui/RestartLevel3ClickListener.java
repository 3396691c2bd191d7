package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * Replays level 3 by randomChoice: "1" opens variant 3_1, "2" opens 3_2, and any other value opens
 * 3_3.
 */
class RestartLevel3ClickListener implements View.OnClickListener {
	final AreaResultHandler handler;

	RestartLevel3ClickListener(AreaResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		if (handler.activity.randomChoice.equalsIgnoreCase("1")) {
			// The intent is kept in nextIntent on the activity as well as being started.
			handler.activity.nextIntent = new Intent(handler.activity, Level_3_1_AreaActivity.class);
			handler.activity.startActivity(handler.activity.nextIntent);
		} else if (handler.activity.randomChoice.equalsIgnoreCase("2")) {
			handler.activity.nextIntent = new Intent(handler.activity, Level_3_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.nextIntent);
		} else {
			handler.activity.nextIntent = new Intent(handler.activity, Level_3_3_AreaActivity.class);
			handler.activity.startActivity(handler.activity.nextIntent);
		}
	}
}
