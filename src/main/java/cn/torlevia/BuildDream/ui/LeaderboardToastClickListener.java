/*
 * Handles the leaderboard image on the area level's pass dialog by showing a fixed short toast
 * through the owning handler's activity; it opens nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LeaderboardToastClickListener implements View.OnClickListener {
	final Level41AreaMessageHandler owner;

	LeaderboardToastClickListener(final Level41AreaMessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(owner.activity.getApplicationContext(),
			"我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}
}
