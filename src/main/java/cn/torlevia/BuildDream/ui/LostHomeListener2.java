/*
 * Leaves the time-over dialog for MainActivity. CLEAR_TOP finishes activities above an existing
 * MainActivity in the task, and the non-cancelable alertDialog is then dismissed.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostHomeListener2 implements View.OnClickListener{
	final LevelResultHandler2 handler;

	LostHomeListener2(LevelResultHandler2 handler){
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(handler.activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		handler.activity.alertDialog.dismiss();
	}
}
