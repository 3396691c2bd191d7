/*
 * Leaves the pass dialog for MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which drops activities
 * stacked above it, and then dismisses dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class HomeFromPassClickListener implements View.OnClickListener {

	final Level12ResultHandler2 handler;

	HomeFromPassClickListener(Level12ResultHandler2 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(handler.activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		handler.activity.dialog.dismiss();
	}	
}
