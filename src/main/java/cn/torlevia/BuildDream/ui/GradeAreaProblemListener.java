/*
 * Opens the area problem selection screen from the grade screen and stores the intent on the
 * owner. The grade screen is not finished, so it stays beneath.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class GradeAreaProblemListener implements View.OnClickListener{
	final SelectGradeActivity owner;
	GradeAreaProblemListener(SelectGradeActivity selectGradeActivity)
	{
		owner = selectGradeActivity;
	}
	public void onClick(View v) {
		owner.intent = new Intent(owner, Selects_AreaProblemActivity.class);
		owner.startActivity(owner.intent);

	}
}
