/*
 * Placeholder rank button on the win dialog: shows a short toast saying the scoreboard has no
 * response and does nothing more.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class RankWinToastListener implements OnClickListener {
    final LevelResultHandler3 activity;

    RankWinToastListener(LevelResultHandler3 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Toast toast = Toast.makeText(this.activity.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT);
        toast.show();
    }
}
