/*
 * Next-level button of the weight pass dialog. It starts Level_4_1_WeigthActivity with levelStatus
 * "1" and keeps the new intent in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class WeightNextLevelListener implements android.view.View.OnClickListener {
	
	final WeightResultHandler handler;
	
	WeightNextLevelListener(WeightResultHandler weightResultHandler) {
		handler = weightResultHandler;
	}
	
	@Override
	public void onClick(View view) {
		// Every branch starts Level_4_1_WeigthActivity with levelStatus "1"; randomValue does not
		// change the target.
		if (handler.activity.randomValue.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(handler.activity,
					Level_4_1_WeigthActivity.class);
			// Each branch builds a fresh bundle holding only levelStatus, so no score, grade or
			// time is passed forward.
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			handler.activity.intent.putExtras(bundle);
			handler.activity.startActivity(handler.activity.intent);
		} else if (handler.activity.randomValue.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(handler.activity,
					Level_4_1_WeigthActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			handler.activity.intent.putExtras(bundle);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(handler.activity,
					Level_4_1_WeigthActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			handler.activity.intent.putExtras(bundle);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
