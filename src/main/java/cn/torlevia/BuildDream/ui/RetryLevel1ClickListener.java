/*
 * Retry button on the timeout dialog: starts a level 1 area activity chosen by the randomValue the
 * timeout branch picked. The intent is stored on the activity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

//out of time界面 重试点击监听器
class RetryLevel1ClickListener implements View.OnClickListener {
	final Level12ResultHandler resultHandler;

	RetryLevel1ClickListener(Level12ResultHandler handler) {
		resultHandler = handler;
	}

	@Override
	public void onClick(View view) {
		// Case-insensitive match. "1" starts Level_1_1 and "2" starts this Level_1_2 class again.
		// Any other value starts Level_1_3.
		if (resultHandler.activity.randomValue.equalsIgnoreCase("1")) {
			resultHandler.activity.intent = new Intent(resultHandler.activity, Level_1_1_AreaActivity.class);
			resultHandler.activity.startActivity(resultHandler.activity.intent);
		} else if (resultHandler.activity.randomValue.equalsIgnoreCase("2")) {
			resultHandler.activity.intent = new Intent(resultHandler.activity, Level_1_2_AreaActivity.class);
			resultHandler.activity.startActivity(resultHandler.activity.intent);
		} else {
			resultHandler.activity.intent = new Intent(resultHandler.activity, Level_1_3_AreaActivity.class);
			resultHandler.activity.startActivity(resultHandler.activity.intent);
		}
	}
}
