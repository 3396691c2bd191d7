/*
 * Shows a fixed short toast when the score-rank view is clicked, using the application context of
 * the activity held by Level1Handler; nothing else happens.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreRankClickListener2 implements android.view.View.OnClickListener {
    final Level1Handler activity;

    ScoreRankClickListener2(Level1Handler activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View scoreRank) {
        Toast.makeText(activity.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
    }
}
