/*
 * Restart button of the weight pass dialog. It starts the Level_3_1, Level_3_2 or Level_3_3 weight
 * activity for randomValue "1", "2" or any other value. No extras are added.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class WeightRestartListener implements android.view.View.OnClickListener {
	
	final WeightResultHandler handler;
	
	WeightRestartListener(WeightResultHandler weightResultHandler) {
		handler = weightResultHandler;
	}
	
	@Override
	public void onClick(View view) {
		// randomValue must be non-null at click time. WeightResultHandler draws it from 1 and 2 in
		// its lost branch. The match ignores case.
		if (handler.activity.randomValue.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(
					handler.activity,
					Level_3_1_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else if (handler.activity.randomValue.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(
					handler.activity,
					Level_3_2_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(
					handler.activity,
					Level_3_3_WeigthActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
