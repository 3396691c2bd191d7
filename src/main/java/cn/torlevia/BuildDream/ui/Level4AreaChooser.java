package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 本内部类用于按随机标志重新开始第4级
 */
class Level4AreaChooser implements OnClickListener {
	final AreaHandler activity;

	Level4AreaChooser(AreaHandler activity) {
		this.activity = activity;
	}

	/**
	 * Picks the level 4 area screen from randomDigit, ignoring case. "1" and "2" open their own
	 * screens, and any other value, including empty, opens Level_4_3_AreaActivity.
	 */
	@Override
	public void onClick(View v) {
		if (activity.activity.randomDigit.equalsIgnoreCase("1")) {
			activity.activity.intent = new Intent(activity.activity,
					Level_4_1_AreaActivity.class);
			activity.activity.startActivity(activity.activity.intent);
		} else if (activity.activity.randomDigit.equalsIgnoreCase("2")) {
			activity.activity.intent = new Intent(
					activity.activity,
					Level_4_2_AreaActivity.class);
			activity.activity.startActivity(activity.activity.intent);
		} else {
			activity.activity.intent = new Intent(
					activity.activity,
					Level_4_3_AreaActivity.class);
			activity.activity.startActivity(activity.activity.intent);
		}

	}
}
