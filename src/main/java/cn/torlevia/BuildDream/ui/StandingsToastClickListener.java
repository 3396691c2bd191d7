/*
 * Standings button on the fail dialog; like the pass dialog's, it shows only a fixed short toast.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class StandingsToastClickListener implements View.OnClickListener {
	final AreaResultHandler handler;

	StandingsToastClickListener(AreaResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}
}
