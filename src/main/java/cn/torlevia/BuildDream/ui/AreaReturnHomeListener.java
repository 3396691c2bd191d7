/*
 * Leaves the pass dialog for MainActivity: the intent uses FLAG_ACTIVITY_CLEAR_TOP, then the
 * dialog stored by the handler is dismissed.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class AreaReturnHomeListener implements View.OnClickListener {
	final AreaHandler handler;

	AreaReturnHomeListener(final AreaHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		Intent toMain = new Intent(handler.activity, MainActivity.class);
		// With CLEAR_TOP, an existing MainActivity in the task is brought forward and activities
		// above it are finished.
		toMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(toMain);
		handler.activity.dialog.dismiss();

	}

}
