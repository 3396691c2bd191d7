/*
 * Click handler that opens one of three area level activities, chosen by the randomDigit string on
 * its handler's activity. "1" opens Level_3_1, "2" opens Level_3_2, and any other value opens
 * Level_3_3.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class AreaLevelOpener implements View.OnClickListener {
	
	final Level31AreaHandler handler;
	
	AreaLevelOpener(Level31AreaHandler level31AreaHandler) {
		handler = level31AreaHandler;
	}
	
	@Override
	public void onClick(View view) {
		// randomDigit must be non-null at click time, since equalsIgnoreCase is called on it. The
		// match ignores case.
		if (handler.activity.randomDigit.equalsIgnoreCase("1")) {
			// Each branch replaces the activity's intent field with the new intent before starting
			// it.
			handler.activity.intent = new Intent(handler.activity, Level_3_1_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else if (handler.activity.randomDigit.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(handler.activity, Level_3_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(handler.activity, Level_3_3_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
