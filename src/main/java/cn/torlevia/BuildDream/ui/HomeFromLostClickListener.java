/*
 * Leaves the lost dialog for MainActivity. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an
 * existing MainActivity in the task; dialog2 is then dismissed.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class HomeFromLostClickListener implements View.OnClickListener {

	final Level12ResultHandler2 handler;

	HomeFromLostClickListener(Level12ResultHandler2 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(handler.activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		handler.activity.dialog2.dismiss();
	}	
}
