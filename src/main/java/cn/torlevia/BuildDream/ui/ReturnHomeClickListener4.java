/*
 * Home button of the pass dialog: starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears
 * activities above an existing MainActivity, then dismisses the dialog held in the activity's
 * dialog field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ReturnHomeClickListener4 implements View.OnClickListener {
	final LengthResultHandler3 activity;
	ReturnHomeClickListener4(LengthResultHandler3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.activity.startActivity(intent);
		activity.activity.dialog.dismiss();
	}

}
