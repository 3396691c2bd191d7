/*
 * Handles a click on the loss dialog's standings image by showing a fixed short toast and nothing
 * else.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LostScoreboardClickListener implements View.OnClickListener {

	final Level21ResultHandler handler;
	
	LostScoreboardClickListener(Level21ResultHandler handler){
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(handler.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}

}
