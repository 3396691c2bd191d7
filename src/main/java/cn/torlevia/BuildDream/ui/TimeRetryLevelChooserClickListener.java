/*
 * Restarts a level-4 area variant from the lost dialog: "1" opens Level_4_1, "2" opens Level_4_2
 * and anything else opens Level_4_3. The time-up case sets randomChoice just before it attaches
 * this listener.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class TimeRetryLevelChooserClickListener implements View.OnClickListener {
	final Level41AreaMessageHandler owner;

	TimeRetryLevelChooserClickListener(final Level41AreaMessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.activity.randomChoice.equalsIgnoreCase("1")) {
			owner.activity.intent = new Intent(owner.activity,
					Level_4_1_AreaActivity.class);
			owner.activity.startActivity(owner.activity.intent);

		} else if (owner.activity.randomChoice.equalsIgnoreCase("2")) {
			owner.activity.intent = new Intent(owner.activity,
					Level_4_2_AreaActivity.class);
			owner.activity.startActivity(owner.activity.intent);

		} else {
			owner.activity.intent = new Intent(owner.activity,
					Level_4_3_AreaActivity.class);
			owner.activity.startActivity(owner.activity.intent);
		}
	}
}
