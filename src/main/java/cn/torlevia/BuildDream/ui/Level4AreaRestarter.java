package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 本内部类用于按随机标志重新开始第4级
 */
class Level4AreaRestarter implements OnClickListener {

		final AreaHandler activity;

		Level4AreaRestarter(AreaHandler activity) {
			this.activity = activity;
		}

		/**
		 * Uses the same mapping as Level4AreaChooser. randomDigit "1" or "2", ignoring case,
		 * restarts that level 4 area screen, and every other value restarts into
		 * Level_4_3_AreaActivity.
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
