/*
 * Restarts the weight level by starting Level_4_1_WeigthActivity with only "levelStatus" set to
 * "1" and keeping the intent in activity.intent.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class WeightRestartListener2 implements View.OnClickListener {
	final WeightHandler handler;

	WeightRestartListener2(final WeightHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		handler.activity.intent = new Intent(handler.activity, Level_4_1_WeigthActivity.class);
		Bundle extraWrong = new Bundle();
		extraWrong.putString("levelStatus", "1");
		handler.activity.intent.putExtras(extraWrong);
		// The lost dialog is not dismissed here before the activity starts.
		handler.activity.startActivity(handler.activity.intent);
	}

}
