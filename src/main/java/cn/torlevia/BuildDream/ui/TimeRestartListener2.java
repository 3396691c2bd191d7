package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class TimeRestartListener2 implements View.OnClickListener {
	final Level23Handler handler;

	TimeRestartListener2(Level23Handler handler2) {
		handler = handler2;
	}

	/**
	 * Routes on the randomChoice picked when the lost dialog was built. "1" goes to Level_2_1, "2"
	 * goes to Level_2_2 and anything else reopens Level_2_3.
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
