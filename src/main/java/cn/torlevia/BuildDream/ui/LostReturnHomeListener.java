/*
 * Leaves the lost dialog for the main screen. MainActivity starts with FLAG_ACTIVITY_CLEAR_TOP,
 * which finishes activities above an existing MainActivity in the task, and then the lost dialog
 * is dismissed.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostReturnHomeListener implements View.OnClickListener {
	final LengthResultHandler3 activity;

	LostReturnHomeListener(LengthResultHandler3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.activity.startActivity(intent);
		activity.activity.dialogHolder.dismiss();

	}

}
