/*
 * Restarts a level-4 area variant picked by randomChoice, compared ignoring case: "1" opens
 * Level_4_1_AreaActivity, "2" opens Level_4_2_AreaActivity and any other value opens
 * Level_4_3_AreaActivity. Unlike the next-level path, no levelStatus extra is passed.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class RetryLevelChooserClickListener implements View.OnClickListener {
	final Level41AreaMessageHandler owner;

	RetryLevelChooserClickListener(final Level41AreaMessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.activity.randomChoice.equalsIgnoreCase("1")) {
			owner.activity.intent = new Intent(owner.activity, Level_4_1_AreaActivity.class);
			owner.activity.startActivity(owner.activity.intent);
			
		} else if (owner.activity.randomChoice.equalsIgnoreCase("2")) {
			owner.activity.intent = new Intent(owner.activity, Level_4_2_AreaActivity.class);
			owner.activity.startActivity(owner.activity.intent);
			
		} else {
			owner.activity.intent = new Intent(owner.activity, Level_4_3_AreaActivity.class);
			owner.activity.startActivity(owner.activity.intent);
		}
	}
}
