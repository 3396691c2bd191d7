/*
 * Standings button on the weight timeout dialog: it only shows a short toast whose Chinese text
 * says this is the leaderboard and that tapping does nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class TimeStandingsToastListener implements View.OnClickListener {
    final LevelWeigthResultHandler owner;

    TimeStandingsToastListener(LevelWeigthResultHandler that) {
        this.owner = that;
    }

    public void onClick(View v) {
        Toast.makeText(this.owner.owner.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
    }
}
