/*
 * Score board button on the pass dialog. Like the timeout one, it only shows a short toast and
 * starts nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

//分数界面 积分榜点击监听器
class ScoreBoardClickListener2 implements View.OnClickListener {
	final Level12ResultHandler resultHandler;
	
	ScoreBoardClickListener2(Level12ResultHandler handler) {
		resultHandler = handler;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(resultHandler.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}
}
