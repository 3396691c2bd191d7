/*
 * From the time-out dialog, returns to MainActivity and closes that dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostHomeClickListener2 implements View.OnClickListener {

	  final LengthResultHandler2 handler;

	  LostHomeClickListener2(LengthResultHandler2 lengthresulthandler) {
	        super();
        this.handler = lengthresulthandler;
    }

	public void onClick(View view) {		
		Intent intent = new Intent(handler.activity, MainActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing MainActivity in the task
		// are finished when it is started.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		// Dismisses the dialog after startActivity, through the dialogAlt reference that
		// LengthResultHandler2 stored.
		handler.activity.dialogAlt.dismiss();
	}
	
}
