/*
 * Return-home button of the pass dialog: it starts the main screen with the clear-top flag, then
 * dismisses the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ReturnHomeClickListener3 implements View.OnClickListener {
	final Level22MessageHandler handler;

	ReturnHomeClickListener3(Level22MessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View arg0) {
		Intent i = new Intent(handler.activity, MainActivity.class);

		/*--清除主界面之上的活动--*/
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(i);
		// passDialog is the dialog built in the handler's code 1 case.
		handler.activity.passDialog.dismiss();
	}
}
