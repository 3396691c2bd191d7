/*
 * Negative-button handler of the next-level dialog. It goes back to MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, so if MainActivity is already in the task, the activities above it are
 * cleared instead of a second copy being stacked.
 */
package cn.torlevia.BuildDream.ui;

import android.content.DialogInterface;
import android.content.Intent;

class ExitGameListener implements DialogInterface.OnClickListener{
	final NextLevelClickListener parent;
	
	ExitGameListener(NextLevelClickListener parent) {
		this.parent = parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		new Intent().putExtra("finish", 1);
		Intent intent1 = new Intent(this.parent.handler.activity, MainActivity.class);
		intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.parent.handler.activity.startActivity(intent1);
	}
}
