/*
 * Backs the failure dialog's restart button after LengthResultHandler4 sets randomDigit from {1,
 * 2}: "1" opens Level_2_1, "2" opens Level_2_2, and any other value opens Level_2_3, through an
 * Intent stored in activity.intent.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class RestartLevelClickListener3 implements View.OnClickListener {

	final LengthResultHandler4 handler;

	RestartLevelClickListener3(LengthResultHandler4 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		if(handler.activity.randomDigit.equalsIgnoreCase("1")){
			handler.activity.intent = new Intent(handler.activity,Level_2_1_LengthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else if(handler.activity.randomDigit.equalsIgnoreCase("2")){
			handler.activity.intent = new Intent(handler.activity,Level_2_2_LengthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(handler.activity,Level_2_3_LengthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
