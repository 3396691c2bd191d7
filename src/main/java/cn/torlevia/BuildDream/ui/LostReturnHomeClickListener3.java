/*
 * Leaves the time-out dialog for MainActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostReturnHomeClickListener3 implements View.OnClickListener {
	final Level22WeightResultHandler handler;

	LostReturnHomeClickListener3(Level22WeightResultHandler level22WeightResultHandler) {
		handler = level22WeightResultHandler;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(handler.activity, MainActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing MainActivity in the task;
		// timeoutDialog is dismissed because this listener is attached only on the time-out
		// screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		handler.activity.timeoutDialog.dismiss();
	}
}
