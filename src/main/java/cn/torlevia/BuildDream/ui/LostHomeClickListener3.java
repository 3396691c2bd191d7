package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostHomeClickListener3 implements View.OnClickListener {
	final Level21ResultHandler handler;

	LostHomeClickListener3(Level21ResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		// 回到主页
		Intent intent = new Intent(handler.activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		// The loss dialog is held in timeoutDialog, not dialog, so this is the one dismissed here.
		handler.activity.timeoutDialog.dismiss();
	}

}
