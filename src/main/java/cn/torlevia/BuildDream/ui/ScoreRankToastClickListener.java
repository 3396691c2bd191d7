/*
 * On click, shows a fixed short toast through the application context of the activity held by
 * Level1Handler, without opening any screen.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreRankToastClickListener implements android.view.View.OnClickListener {
    final Level1Handler activity;

    ScoreRankToastClickListener(Level1Handler activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View scoreRank) {
        Toast.makeText(activity.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
    }
}
