/*
 * Score-list button on the lost dialog; it shows the same short fixed toast as the pass dialog's
 * one and does nothing else.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreListToastClickListener implements View.OnClickListener {

	final Level12ResultHandler2 handler;

	ScoreListToastClickListener(Level12ResultHandler2 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(handler.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT)
				.show();
	}	
}
