/*
 * Restarts level 2 from the loss dialog, opening one of three weight activities chosen by
 * randomValue, which the loss branch sets.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostRestartClickListener3 implements View.OnClickListener {
	final Level21ResultHandler handler;

	LostRestartClickListener3(Level21ResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		// "1" opens Level_2_1, "2" opens Level_2_2, and any other value opens Level_2_3.
		// timeoutDialog is left open, unlike with the home button.
		if (handler.activity.randomValue.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(handler.activity,
					Level_2_1_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent); // 开始游戏
		} else if (handler.activity.randomValue.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(handler.activity,
					Level_2_2_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent); // 开始游戏
		} else {
			handler.activity.intent = new Intent(handler.activity,
					Level_2_3_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent); // 开始游戏
		}
	}

}
