/*
 * Restart button of the lost dialog: launches one of three length level activities chosen by
 * randomAnswer, with "1" giving Level_2_1, "2" Level_2_2 and any other value Level_2_3.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostRestartListener3 implements View.OnClickListener {
	/**
	 * Holds the result handler, not the activity; the activity is reached through the handler's
	 * activity field.
	 */
	final LengthResultHandler3 activity;

	LostRestartListener3(LengthResultHandler3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.activity.randomAnswer.equalsIgnoreCase("1")) {
			activity.activity.intent = new Intent(activity.activity, Level_2_1_LengthActivity.class);
			activity.activity.startActivity(activity.activity.intent);
		} else if (activity.activity.randomAnswer.equalsIgnoreCase("2")) {
			activity.activity.intent = new Intent(activity.activity, Level_2_2_LengthActivity.class);
			activity.activity.startActivity(activity.activity.intent);
		} else {
			activity.activity.intent = new Intent(activity.activity, Level_2_3_LengthActivity.class);
			activity.activity.startActivity(activity.activity.intent);
		}
	}

}
