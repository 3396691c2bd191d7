/*
 * Click listener that answers a tap by showing a short toast through the handler's activity and
 * does nothing else.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LostScoreBoardToastListener implements View.OnClickListener {
	/**
	 * Kept only to reach the activity's application context when clicked.
	 */
	final GameMessageHandler handler;

	LostScoreBoardToastListener(GameMessageHandler paramGameMessageHandler) {
		this.handler = paramGameMessageHandler;
	}

	/**
	 * The 0 passed to makeText equals Toast.LENGTH_SHORT.
	 */
	@Override
	public void onClick(View paramView) {
		// Only shows a fixed toast.
		Toast
				.makeText(this.handler.activity.getApplicationContext(), "我是积分榜，点了无反应",
						0).show();
	}
}
