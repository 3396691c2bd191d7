/*
 * Home button on the pass dialog: starts MainActivity with a fixed flag value, then dismisses
 * messageDialog, which only the pass message builds.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

//分数界面 返回游戏首页点击监听器
class ResultHomeClickListener implements View.OnClickListener {
	final Level12ResultHandler resultHandler;

	ResultHomeClickListener(Level12ResultHandler handler) {
		resultHandler = handler;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(resultHandler.activity, MainActivity.class);
		// setFlags replaces any flags already on the intent.
		intent.setFlags(67108864);
		resultHandler.activity.startActivity(intent);

		resultHandler.activity.messageDialog.dismiss();
	}
	
}
