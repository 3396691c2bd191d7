/*
 * Click handler for the level-passed dialog's standings image; it shows the same fixed short toast
 * as LostScoreToastListener and does nothing else.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreToastListener implements View.OnClickListener {

	final ResultHandler handler;

	ScoreToastListener(ResultHandler resultHandler) {
		handler = resultHandler;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(handler.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT)
				.show();

	}
}
