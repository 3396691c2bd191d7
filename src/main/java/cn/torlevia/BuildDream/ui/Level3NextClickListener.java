/*
 * Opens a level 3 weight activity chosen by the activity's randomValue when the win dialog's
 * next-level image is clicked.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class Level3NextClickListener implements View.OnClickListener {

	final Level21ResultHandler handler;
	
	Level3NextClickListener(Level21ResultHandler handler){
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		// "1" opens Level_3_1, "2" opens Level_3_2, and any other value opens Level_3_3. The
		// compare ignores case, and the dialog is not dismissed.
		if (handler.activity.randomValue.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(handler.activity,
					Level_3_1_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent); // 开始游戏
		} else if (handler.activity.randomValue.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(handler.activity,
					Level_3_2_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent); // 开始游戏
		} else {
			handler.activity.intent = new Intent(handler.activity,
					Level_3_3_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent); // 开始游戏
		}

	}

}
