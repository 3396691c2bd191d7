/*
 * Home button of the time-out dialog: opens MainActivity, where CLEAR_TOP finishes activities
 * stacked above an existing MainActivity, then dismisses alertDialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostHomeListener implements View.OnClickListener {

	final ResultHandler handler;

	LostHomeListener(ResultHandler resultHandler) {
		handler = resultHandler;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(handler.activity,
				MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		handler.activity.alertDialog.dismiss();
	}

}
