/*
 * Home button on the level-passed dialog: starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, then
 * dismisses tipDialog, the dialog that Level63ResultHandler builds for what 1.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener{
	final Level63ResultHandler handler;
	HomeClickListener(Level63ResultHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.handler.activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.handler.activity.startActivity(intent);
		// tipDialog is non-cancelable, so this dismiss is one of the few ways it closes.
		this.handler.activity.tipDialog.dismiss();		
	}
}
