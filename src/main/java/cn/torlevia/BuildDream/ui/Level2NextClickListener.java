/*
 * Opens a level 2 weight activity chosen by the activity's randomValue when the win dialog's
 * restart image is clicked.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class Level2NextClickListener implements View.OnClickListener {

	final Level21ResultHandler handler;
	
	Level2NextClickListener(Level21ResultHandler handler){
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		// "1" opens Level_2_1, "2" opens Level_2_2, and any other value opens Level_2_3. The
		// intent is kept in activity.intent, and the dialog is left open.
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
