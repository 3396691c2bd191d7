/*
 * Score board button on the timeout dialog. It only shows a short toast and starts no activity.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

//out of time界面 积分榜点击监听器
class LostScoreBoardClickListener implements View.OnClickListener {
	final Level12ResultHandler resultHandler;
	
	LostScoreBoardClickListener(Level12ResultHandler handler) {
		resultHandler = handler;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(resultHandler.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}
}
