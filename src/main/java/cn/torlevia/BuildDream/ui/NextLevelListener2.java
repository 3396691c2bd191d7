package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class NextLevelListener2 implements View.OnClickListener {
	final Level23Handler handler;

	NextLevelListener2(Level23Handler handler2) {
		handler = handler2;
	}

	/**
	 * randomChoice is compared ignoring case. "1" opens Level_2_1, "2" opens Level_2_2 and any
	 * other value opens Level_3_2. randomChoice must be non-null here or the call throws.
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
					Level_3_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
