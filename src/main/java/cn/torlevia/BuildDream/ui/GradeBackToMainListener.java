/*
 * Leaves the grade screen for MainActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class GradeBackToMainListener implements View.OnClickListener{
	final SelectGradeActivity owner;
	GradeBackToMainListener(SelectGradeActivity selectGradeActivity)
	{
		owner = selectGradeActivity;
	}
	public void onClick(View v) {
		// finish() only schedules the close, so the intent below is still started from here.
		// CLEAR_TOP drops anything stacked above an existing MainActivity.
		owner.finish();
		Intent intent = new Intent(owner, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.startActivity(intent);
	}
}
