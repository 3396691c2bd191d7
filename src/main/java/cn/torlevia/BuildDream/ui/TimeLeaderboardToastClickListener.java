/*
 * Handles the leaderboard image on the area level's lost dialog by showing a fixed short toast; it
 * opens nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class TimeLeaderboardToastClickListener implements View.OnClickListener {
	final Level41AreaMessageHandler owner;

	TimeLeaderboardToastClickListener(final Level41AreaMessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(owner.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}
}
