/*
 * Positive button of the next-level dialog: outer.outer.outer climbs from the dialog listener
 * through WeightResultHandler3 to the weight activity, which starts Selects_LengthProblemActivity
 * and keeps the Intent in launchIntent.
 */
package cn.torlevia.BuildDream.ui;

import android.content.DialogInterface;
import android.content.Intent;

class NextLevelConfirmListener implements DialogInterface.OnClickListener {
	final NextLevelDialogClickListener outer;
	
	NextLevelConfirmListener(NextLevelDialogClickListener paramNextLevelDialogClickListener) {
		this.outer = paramNextLevelDialogClickListener;
	}
	
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.outer.outer.outer.launchIntent = new Intent(this.outer.outer.outer, Selects_LengthProblemActivity.class);
		this.outer.outer.outer.startActivity(this.outer.outer.outer.launchIntent);
	}
}
