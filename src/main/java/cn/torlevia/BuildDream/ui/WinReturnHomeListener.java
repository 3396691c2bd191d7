/*
 * Return-home button on the pass dialog: starts MainActivity and then dismisses the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class WinReturnHomeListener implements View.OnClickListener {
	final GameMessageHandler handler;

	WinReturnHomeListener(GameMessageHandler paramGameMessageHandler) {
		this.handler = paramGameMessageHandler;
	}

	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent(this.handler.activity, MainActivity.class);
		// setFlags replaces every flag on the intent with this single value.
		localIntent.setFlags(67108864);
		this.handler.activity.startActivity(localIntent);
		this.handler.activity.dialog.dismiss();
	}
}
