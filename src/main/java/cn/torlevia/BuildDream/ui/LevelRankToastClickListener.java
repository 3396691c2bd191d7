/*
 * Answers a click with a fixed short toast built on the application context of ResultHandler6's
 * activity; nothing else changes.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LevelRankToastClickListener implements View.OnClickListener {
	
	final ResultHandler6 outer;

	LevelRankToastClickListener(ResultHandler6 paramResultHandler6) {
		this.outer = paramResultHandler6;
	}

	@Override
	public void onClick(View paramView) {
		Toast.makeText(outer.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}
}
