/*
 * Handles the standings button on the lost dialog by showing a fixed short toast; it changes no
 * state and starts nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LostStandingsClickListener implements View.OnClickListener {
	final LengthResultHandler3 activity;

	LostStandingsClickListener(LengthResultHandler3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();

	}

}
