/*
 * Home button of the level-passed dialog: it opens MainActivity with CLEAR_TOP and dismisses
 * activity.dialog rather than alertDialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class PassHomeListener implements View.OnClickListener {

	final ResultHandler handler;

	PassHomeListener(ResultHandler resultHandler) {
		handler = resultHandler;
	}

	@Override
	public void onClick(View arg0) {

		Intent intent = new Intent(handler.activity,
				MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		handler.activity.dialog.dismiss();
	}

}
