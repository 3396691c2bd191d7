/*
 * Click handler for the standings image in the level-6 pass dialog; it only shows a short fixed
 * toast and changes no game state or prefs.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

/**
 * 点击显示积分板Toast的监听器
 * 
 */
class ScoreBoardToastListener5 implements View.OnClickListener {
	final Level6Handler2 handler;

	public void onClick(View v) {
		// Appending "" leaves the text unchanged.
		Toast.makeText(
				handler.activity.getApplicationContext(),
				(new StringBuilder()).append("我是积分榜，点了无反应")
						.append("").toString(), Toast.LENGTH_SHORT)
				.show();
	}

	ScoreBoardToastListener5(Level6Handler2 level6handler2) {
		super();
		handler = level6handler2;
	}
}
