/*
 * Leaves the weight level's lost dialog for MainActivity with CLEAR_TOP, then dismisses the dialog
 * the handler stored.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class WeightReturnHomeListener implements View.OnClickListener {
	final WeightHandler handler;

	WeightReturnHomeListener(final WeightHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {

		Intent toMain = new Intent(handler.activity, MainActivity.class);
		toMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(toMain);
		// Dismisses activity.dialog, which case 2 of the handler set to the lost dialog.
		handler.activity.dialog.dismiss();

	}

}
