/*
 * Restart button on the fail dialog built by AreaResultHandler's timeout branch.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * On the fail dialog, replays level 3 by randomChoice: "1" opens 3_1, "2" opens 3_2, and anything
 * else opens 3_3.
 */
class TimeRestartClickListener2 implements View.OnClickListener {
	final AreaResultHandler handler;

	TimeRestartClickListener2(AreaResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		// randomChoice is assigned in that branch just before this listener is attached, and
		// whichever intent is chosen is also kept in the activity's nextIntent.
		if (handler.activity.randomChoice.equalsIgnoreCase("1")) {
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
