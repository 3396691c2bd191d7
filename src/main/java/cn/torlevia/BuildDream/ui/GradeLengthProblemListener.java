/*
 * Opens the length problem selection screen from the grade screen and stores the intent on the
 * owner. The grade screen is not finished, so it stays beneath.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class GradeLengthProblemListener implements View.OnClickListener{
	final SelectGradeActivity owner;
	GradeLengthProblemListener(SelectGradeActivity selectGradeActivity)
	{
		owner = selectGradeActivity;
	}
	public void onClick(View v) {
		owner.intent = new Intent(owner, Selects_LengthProblemActivity.class);
		owner.startActivity(owner.intent);
    }
}
