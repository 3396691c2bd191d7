/*
 * Fail dialog home button: starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so activities above
 * an existing instance are finished, then closes lostDialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class TimeReturnHomeClickListener2 implements View.OnClickListener {
	final AreaResultHandler handler;

	TimeReturnHomeClickListener2(AreaResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(handler.activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		handler.activity.lostDialog.dismiss();
	}
}
