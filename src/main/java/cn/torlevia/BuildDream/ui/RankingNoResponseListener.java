/*
 * Rank button for the area screens: shows a short toast saying the scoreboard has no response and
 * does nothing more.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

/**
 * 点击排行榜无相应的响应
 */
class RankingNoResponseListener implements OnClickListener {
	final AreaHandler activity;

	RankingNoResponseListener(AreaHandler el4al) {
		this.activity = el4al;
	}

	@Override
	public void onClick(View v) {
		Toast toast = Toast.makeText(activity.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT);
		toast.show();

	}
}
