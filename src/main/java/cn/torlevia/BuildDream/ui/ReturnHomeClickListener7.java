/*
 * Pass dialog home button: starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing
 * instance in the task has the activities above it finished, then closes passDialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ReturnHomeClickListener7 implements View.OnClickListener {
	final AreaResultHandler handler;

	ReturnHomeClickListener7(AreaResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(handler.activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		handler.activity.passDialog.dismiss();
	}
}
