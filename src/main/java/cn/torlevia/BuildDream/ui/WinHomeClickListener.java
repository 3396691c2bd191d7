/*
 * From the win dialog, returns to MainActivity and closes that dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class WinHomeClickListener implements View.OnClickListener {
	  final LengthResultHandler2 handler;

	  WinHomeClickListener(LengthResultHandler2 lengthresulthandler) {
	    super();
        this.handler = lengthresulthandler;
    }

	public void onClick(View view) {

		Intent intent = new Intent(handler.activity, MainActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing MainActivity in the task
		// are finished when it is started.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
	    // Dismisses the dialog through the reference LengthResultHandler2 stored in
	    // activity.dialog.
	    handler.activity.dialog.dismiss();
	}
}
