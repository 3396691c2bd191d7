/*
 * Home button of the pass dialog: it starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
 * removes activities above an existing MainActivity in the task, then dismisses activity.dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ReturnHomeDialogListener2 implements View.OnClickListener{
	final ResultHandler2 handler;

    ReturnHomeDialogListener2(ResultHandler2 handler) {
        this.handler = handler;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.handler.activity, MainActivity.class);
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	this.handler.activity.startActivity(intent);
		this.handler.activity.dialog.dismiss();
	};
}
