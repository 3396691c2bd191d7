/*
 * Tap handler for the time-out dialog's standings image; it shows a fixed short toast and nothing
 * else.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class TimeScoreboardToastListener implements View.OnClickListener {
	final Level23Handler handler;

	TimeScoreboardToastListener(Level23Handler handler2) {
		handler = handler2;
	}

	public void onClick(View paramView) {
		Toast.makeText(handler.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}
}
