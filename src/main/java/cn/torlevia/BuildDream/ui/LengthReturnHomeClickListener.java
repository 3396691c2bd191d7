/*
 * Returns to MainActivity using FLAG_ACTIVITY_CLEAR_TOP. It then dismisses the loss dialog that
 * LengthHandler stored on the activity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class LengthReturnHomeClickListener implements OnClickListener {
	final LengthHandler handler;

	LengthReturnHomeClickListener(LengthHandler lengthHandler) {
		handler = lengthHandler;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(handler.activity, MainActivity.class);
		// 除了当前act其余act清除并回到根act
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);

		// The dialog is dismissed after startActivity, and this listener must be used only after
		// case 2 has set the dialog.
		handler.activity.dialog.dismiss();
	}

}
