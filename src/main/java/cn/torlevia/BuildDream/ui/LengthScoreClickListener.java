/*
 * Shows a fixed short toast when the loss dialog's standings button is tapped. It uses nothing
 * from the activity beyond its application context.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class LengthScoreClickListener implements OnClickListener {
	final LengthHandler handler;

	LengthScoreClickListener(LengthHandler lengthHandler) {
		handler = lengthHandler;
	}

	@Override
	public void onClick(View v) {
		Toast toast = Toast.makeText(handler.activity.getApplicationContext(),
				"我是积分榜，点了无反应",
				Toast.LENGTH_SHORT);
		toast.show();

	}
}
