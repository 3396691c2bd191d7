package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * Advances to level 4 by randomAnswer: "1" opens variant 4_1, and every other value opens 4_2.
 */
class NextLevel4ClickListener implements View.OnClickListener {
	final AreaResultHandler handler;

	NextLevel4ClickListener(AreaResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {

		if (handler.activity.randomAnswer.equalsIgnoreCase("1")) {
			handler.activity.pendingIntent = new Intent(handler.activity, Level_4_1_AreaActivity.class);
			handler.activity.startActivity(handler.activity.pendingIntent);
		} else if (handler.activity.randomAnswer.equalsIgnoreCase("2")) {
			handler.activity.pendingIntent = new Intent(handler.activity, Level_4_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.pendingIntent);
		} else {
			handler.activity.pendingIntent = new Intent(handler.activity, Level_4_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.pendingIntent);
		}
	}
}
