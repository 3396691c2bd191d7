/*
 * Positive-button handler of the next-level dialog. It reaches the level 6-3 activity through
 * NextLevelClickListener and its handler, stores a new Intent for Selects_AreaProblemActivity in
 * the activity's intent field, and starts it.
 */
package cn.torlevia.BuildDream.ui;

import android.content.DialogInterface;
import android.content.Intent;

class ConfirmNextLevelListener implements DialogInterface.OnClickListener{
	final NextLevelClickListener parent;
	
	ConfirmNextLevelListener(NextLevelClickListener parent) {
		this.parent = parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.parent.handler.activity.intent = new Intent(this.parent.handler.activity,
		Selects_AreaProblemActivity.class);
		this.parent.handler.activity.startActivity(this.parent.handler.activity.intent);
	}
}
