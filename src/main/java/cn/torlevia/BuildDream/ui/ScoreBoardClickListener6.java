/*
 * Standings button on the pass dialog; it only shows a fixed short toast and changes no state.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreBoardClickListener6 implements View.OnClickListener {
	final AreaResultHandler handler;

	ScoreBoardClickListener6(AreaResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}
}
