/*
 * Standings button on the pass dialog: shows the same fixed short toast as the lost dialog's
 * standings button and does nothing else.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class PointsBoardClickListener implements View.OnClickListener {
	final LengthResultHandler3 activity;

	PointsBoardClickListener(LengthResultHandler3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();

	}

}
