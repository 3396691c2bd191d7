/*
 * Back button of the length problem selection screen: it closes that screen and opens
 * SelectGradeActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LengthProblemBackListener implements View.OnClickListener{
	final Selects_LengthProblemActivity owner;
	LengthProblemBackListener(Selects_LengthProblemActivity selects_lengthProblemActivity)
	{
		owner = selects_lengthProblemActivity;
	}
	public void onClick(View v) {
		// finish() only schedules the close, so the lines below still run from this activity.
		owner.finish();
		owner.intent = new Intent(owner, SelectGradeActivity.class);
		owner.startActivity(owner.intent);
	}
}
