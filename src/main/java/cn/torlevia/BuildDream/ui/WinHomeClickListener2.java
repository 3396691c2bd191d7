/*
 * Returns home from the win dialog and dismisses that dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class WinHomeClickListener2 implements View.OnClickListener {
	final Level21ResultHandler handler;
	
	WinHomeClickListener2(Level21ResultHandler handler){
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(handler.activity, MainActivity.class);
		// CLEAR_TOP closes the activities above MainActivity when it is already in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		// The win dialog lives in dialog, not in timeoutDialog.
		handler.activity.dialog.dismiss();

	}

}
