/*
 * Home button on the time-out dialog: starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, then
 * dismisses dialog, the non-cancelable dialog that Level63ResultHandler builds for what 2.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class HomeTimeClickListener implements View.OnClickListener{
	final Level63ResultHandler handler;
	HomeTimeClickListener(Level63ResultHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.handler.activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.handler.activity.startActivity(intent);		
		this.handler.activity.dialog.dismiss();		
	}
}
