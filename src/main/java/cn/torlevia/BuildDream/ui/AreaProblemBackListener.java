/*
 * Back button of the area problem selection screen: it closes that screen and opens
 * SelectGradeActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class AreaProblemBackListener implements View.OnClickListener{
	final Selects_AreaProblemActivity owner;
	AreaProblemBackListener(Selects_AreaProblemActivity selects_areaProblemActivity )
	{
		owner = selects_areaProblemActivity;
	}
	public void onClick(View v) {
		// finish() only schedules the close, so the lines below still run from this activity.
		owner.finish();
		owner.intent = new Intent(owner, SelectGradeActivity.class);
		owner.startActivity(owner.intent);
	}
}
