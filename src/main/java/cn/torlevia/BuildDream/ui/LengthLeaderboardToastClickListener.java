/*
 * Handles the leaderboard image on the length level's lost dialog; it only shows a fixed short
 * toast through the owning handler's activity.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LengthLeaderboardToastClickListener implements View.OnClickListener {
	final LengthLevelMessageHandler owner;

	LengthLeaderboardToastClickListener(final LengthLevelMessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(owner.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}
}
