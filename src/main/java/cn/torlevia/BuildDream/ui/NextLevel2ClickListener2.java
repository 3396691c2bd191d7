/*
 * Next-level button on the pass dialog: picks one of three level 2 area activities from the
 * activity's randomValue and starts it. The intent is kept on the activity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class NextLevel2ClickListener2 implements View.OnClickListener {
	final Level12ResultHandler resultHandler;
	
	NextLevel2ClickListener2(Level12ResultHandler handler) {
		resultHandler = handler;
	}

	@Override
	public void onClick(View view) {
		// Case-insensitive: "1" gives Level_2_1 and "2" gives Level_2_2. Every other value,
		// whatever it is, falls through to Level_2_3.
		if (resultHandler.activity.randomValue.equalsIgnoreCase("1")) {
			resultHandler.activity.intent = new Intent(resultHandler.activity, Level_2_1_AreaActivity.class);
			resultHandler.activity.startActivity(resultHandler.activity.intent);
		} else if (resultHandler.activity.randomValue.equalsIgnoreCase("2")) {
			resultHandler.activity.intent = new Intent(resultHandler.activity, Level_2_2_AreaActivity.class);
			resultHandler.activity.startActivity(resultHandler.activity.intent);
		} else {
			resultHandler.activity.intent = new Intent(resultHandler.activity, Level_2_3_AreaActivity.class);
			resultHandler.activity.startActivity(resultHandler.activity.intent);
		}
	}

}
