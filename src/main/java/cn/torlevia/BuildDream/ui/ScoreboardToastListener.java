/*
 * Tap handler for the pass dialog's standings image; it only shows a fixed short toast and changes
 * no state.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreboardToastListener implements View.OnClickListener {
	final Level23Handler handler;

	ScoreboardToastListener(Level23Handler handler2) {
		handler = handler2;
	}

	public void onClick(View paramView) {
		Toast.makeText(handler.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}
}
