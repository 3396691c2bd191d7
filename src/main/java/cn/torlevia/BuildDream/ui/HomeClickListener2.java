/*
 * Leaves the level-passed dialog for MainActivity. CLEAR_TOP finishes any activities above an
 * existing MainActivity in the task, and the non-cancelable dialog is then dismissed.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class HomeClickListener2 implements View.OnClickListener{
	final LevelResultHandler2 handler;

	HomeClickListener2(LevelResultHandler2 handler){
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(handler.activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		handler.activity.confirmDialog.dismiss();
	}
}
