/*
 * Opens the next length level chosen by the activity's randomAnswer: "1" opens
 * Level_6_1_LengthActivity, "2" opens Level_6_2_LengthActivity, and any other value opens
 * Level_6_3_LengthActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LevelDispatchClickListener implements View.OnClickListener {
	final ResultHandler6 outer;

	LevelDispatchClickListener(ResultHandler6 outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View paramView) {
		// On digit strings, equalsIgnoreCase matches exactly as equals does; each branch keeps its
		// Intent in the activity's intent field before starting it.
		if (this.outer.activity.randomAnswer.equalsIgnoreCase("1")) {
			this.outer.activity.intent = new Intent(this.outer.activity,
					Level_6_1_LengthActivity.class);
			this.outer.activity.startActivity(this.outer.activity.intent);
		} else if (this.outer.activity.randomAnswer.equalsIgnoreCase("2")) {
			this.outer.activity.intent = new Intent(this.outer.activity,
					Level_6_2_LengthActivity.class);
			this.outer.activity.startActivity(this.outer.activity.intent);
		} else {
			this.outer.activity.intent = new Intent(this.outer.activity,
					Level_6_3_LengthActivity.class);
			this.outer.activity.startActivity(this.outer.activity.intent);
		}
	}
}
