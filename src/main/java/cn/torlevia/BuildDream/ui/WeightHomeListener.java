/*
 * Home button of the weight pass dialog. It starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP,
 * which clears activities above an existing MainActivity in the task, then dismisses passDialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class WeightHomeListener implements android.view.View.OnClickListener {
	
	final WeightResultHandler handler;
	
	WeightHomeListener(WeightResultHandler weightResultHandler) {
		handler = weightResultHandler;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent2 = new Intent(handler.activity,
				MainActivity.class);
		intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		handler.activity.startActivity(intent2);
		handler.activity.passDialog.dismiss();
	}
}
