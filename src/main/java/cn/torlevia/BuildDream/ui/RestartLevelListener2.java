package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class RestartLevelListener2 implements View.OnClickListener {
	final Level23Handler handler;

	RestartLevelListener2(Level23Handler handler2) {
		handler = handler2;
	}

	/**
	 * The destination depends on randomChoice, compared ignoring case. "1" opens Level_2_1, "2"
	 * opens Level_2_2 and any other value reopens Level_2_3. randomChoice must be non-null.
	 */
	public void onClick(View paramView) {
		if (handler.activity.randomChoice.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(handler.activity,
					Level_2_1_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);

		} else if (handler.activity.randomChoice.equalsIgnoreCase("2")) {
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
