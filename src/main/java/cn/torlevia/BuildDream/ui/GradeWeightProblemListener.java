/*
 * Opens the weight problem selection screen from the grade screen and stores the intent on the
 * owner. The grade screen is not finished, so it stays beneath.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class GradeWeightProblemListener implements View.OnClickListener{
	final SelectGradeActivity owner;
	GradeWeightProblemListener(SelectGradeActivity selectGradeActivity)
	{
		owner = selectGradeActivity;
	}
	public void onClick(View v) {
		owner.intent = new Intent(owner, Selects_WeightProblemActivity.class);
		owner.startActivity(owner.intent);

	}
}
