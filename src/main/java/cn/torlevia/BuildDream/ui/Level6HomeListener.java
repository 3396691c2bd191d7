/*
 * Home button of the level-6 pass dialog: opens MainActivity, then dismisses passDialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * 返回游戏主页的监听器
 * 
 */
class Level6HomeListener implements View.OnClickListener {
	final Level6Handler2 handler;

	public void onClick(View v) 
	{
		Intent intent = new Intent(handler.activity,
				MainActivity.class);
		// CLEAR_TOP finishes any activities above an existing MainActivity in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		handler.activity.passDialog.dismiss();
	}

	Level6HomeListener(Level6Handler2 level6handler2) {
		super();
		handler = level6handler2;
	}
}
