/*
 * Returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, then dismisses the lost dialog held in
 * lostDialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class TimeReturnHomeDialogClickListener implements View.OnClickListener {
	final Level41AreaMessageHandler owner;

	TimeReturnHomeDialogClickListener(final Level41AreaMessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(owner.activity, MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.activity.startActivity(i);
		owner.activity.lostDialog.dismiss();
	}
}
