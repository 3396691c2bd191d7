/*
 * Standings button on the level-passed dialog: a click shows a fixed short toast through the
 * application context and opens nothing, like the time-out dialog's standings button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class StandingsClickListener implements View.OnClickListener {
	final Level22WeightResultHandler handler;

	StandingsClickListener(Level22WeightResultHandler level22WeightResultHandler) {
		handler = level22WeightResultHandler;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(handler.activity.getApplicationContext(),
				"我是积分榜，点了无反应",
				Toast.LENGTH_SHORT).show();
	}
}
