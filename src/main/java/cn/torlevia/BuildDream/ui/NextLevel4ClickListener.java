/*
 * Handles the next button on the pass dialog, starting a level-4 screen chosen from the activity's
 * randomChoice string.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * Advances to level 4 by randomChoice: "1" opens variant 4_1, and every other value opens 4_2.
 */
class NextLevel4ClickListener implements View.OnClickListener {
	final AreaResultHandler handler;

	NextLevel4ClickListener(AreaResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {

		// Whichever intent is chosen is also kept in the activity's nextIntent; the last two
		// branches open the same screen, so only "1" changes the result.
		if (handler.activity.randomChoice.equalsIgnoreCase("1")) {
			handler.activity.nextIntent = new Intent(handler.activity, Level_4_1_AreaActivity.class);
			handler.activity.startActivity(handler.activity.nextIntent);
		} else if (handler.activity.randomChoice.equalsIgnoreCase("2")) {
			handler.activity.nextIntent = new Intent(handler.activity, Level_4_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.nextIntent);
		} else {
			handler.activity.nextIntent = new Intent(handler.activity, Level_4_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.nextIntent);
		}
	}
}
