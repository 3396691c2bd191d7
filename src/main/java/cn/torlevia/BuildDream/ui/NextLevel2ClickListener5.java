/*
 * Wired to the pass dialog's restart button; launches a length level activity chosen by
 * randomAnswer, with "1" for Level_2_1, "2" for Level_2_2 and any other value for Level_2_3.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class NextLevel2ClickListener5 implements View.OnClickListener {
	final LengthResultHandler3 activity;

	NextLevel2ClickListener5(LengthResultHandler3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// randomAnswer must be non-null when this is clicked, since equalsIgnoreCase is called on
		// it.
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
