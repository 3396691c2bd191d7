/*
 * Next-level button of the pass dialog: launches one of three level-three length activities chosen
 * by randomAnswer, with "1" for Level_3_1, "2" for Level_3_1_2 and anything else for Level_3_1_3.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class NextLevel3ClickListener2 implements View.OnClickListener {
	final LengthResultHandler3 activity;

	NextLevel3ClickListener2(LengthResultHandler3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// randomAnswer must be non-null here, as equalsIgnoreCase is called on it.
		if (activity.activity.randomAnswer.equalsIgnoreCase("1")) {
			activity.activity.intent = new Intent(activity.activity, Level_3_1_LengthActivity.class);
			// Each branch puts the same levelStatus extra of "1" in a fresh Bundle and only the
			// target class differs, so a new branch needs the same extra.
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			activity.activity.intent.putExtras(bundle);
			activity.activity.startActivity(activity.activity.intent);
		} else if (activity.activity.randomAnswer.equalsIgnoreCase("2")) {
			activity.activity.intent = new Intent(activity.activity, Level_3_1_2_LengthActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			activity.activity.intent.putExtras(bundle);
			activity.activity.startActivity(activity.activity.intent);
		} else {
			activity.activity.intent = new Intent(activity.activity, Level_3_1_3_LengthActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			activity.activity.intent.putExtras(bundle);
			activity.activity.startActivity(activity.activity.intent);

		}
	}

}
