/*
 * Home button of the length level's lost dialog. It starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing MainActivity in the task,
 * then dismisses the activity's dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ScoreBoardHomeListener implements android.view.View.OnClickListener {
	
	final LengthResultHandler5 handler;
	
	ScoreBoardHomeListener(LengthResultHandler5 lengthResultHandler) {
		handler = lengthResultHandler;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent2 = new Intent(handler.activity,
				MainActivity.class);
		intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent2);
		handler.activity.dialog.dismiss();
	}
}
