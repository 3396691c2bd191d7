/*
 * Home button of the time-out dialog: returns to MainActivity, then dismisses that dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostHomeListener3 implements View.OnClickListener {

	final ResultHandler3 handler;

	LostHomeListener3(final ResultHandler3 handlerInclude) {
		handler = handlerInclude;
	}

	@Override
	public void onClick(View v) {
		Intent homeIntent = new Intent(handler.activity, MainActivity.class);
		// CLEAR_TOP closes the activities stacked above an existing MainActivity, so the level
		// screens do not stay behind it.
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(homeIntent);
		
		handler.activity.dialog.dismiss();
	}

}
