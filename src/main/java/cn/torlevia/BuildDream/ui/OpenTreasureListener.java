/*
 * Opens the treasure screen when the animated key on the pass dialog is tapped; the key gets this
 * listener only for an A grade, and the dialog is not dismissed.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenTreasureListener implements View.OnClickListener {
	final LengthResultHandler3 activity;

	OpenTreasureListener(LengthResultHandler3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.activity, Knowledge_TreasureActivity.class);
		activity.activity.startActivity(intent);

	}

}
