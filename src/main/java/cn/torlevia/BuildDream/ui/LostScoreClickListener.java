/*
 * Standings button of the lost dialog; a click only shows a short fixed toast and opens nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LostScoreClickListener implements View.OnClickListener {
	final Level22MessageHandler handler;

	LostScoreClickListener(Level22MessageHandler handler) {
		this.handler = handler;
	}

	public void onClick(View v) {
		Toast.makeText(
				handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}
}
