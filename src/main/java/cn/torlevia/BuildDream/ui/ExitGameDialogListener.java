/*
 * Negative button of the next-level dialog: it reaches the weight level activity through
 * outer.outer.outer and returns to MainActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.DialogInterface;
import android.content.Intent;

class ExitGameDialogListener implements DialogInterface.OnClickListener {
	final NextLevelDialogClickListener outer;
	
	ExitGameDialogListener(NextLevelDialogClickListener paramNextLevelDialogClickListener) {
		this.outer = paramNextLevelDialogClickListener;
	}
	
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		new Intent().putExtra("finish", 1);
		Intent localIntent3 = new Intent(this.outer.outer.outer, MainActivity.class);
		// 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in the task is
		// brought forward and activities above it finish.
		localIntent3.setFlags(67108864);
		this.outer.outer.outer.startActivity(localIntent3);
	}
}
