/*
 * Backs the pass dialog's scoreboard button; a tap only shows a short, fixed toast and changes no
 * state.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreBoardClickListener5 implements View.OnClickListener {

	final LengthResultHandler4 handler;

	ScoreBoardClickListener5(LengthResultHandler4 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
        Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}
}
