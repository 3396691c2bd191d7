/*
 * Handles the score-board button on the level 3-1-3 time-up dialog by showing a short fixed toast
 * only.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class Level313ScoreClickListener implements View.OnClickListener {
    final Level313Handler handler;

    Level313ScoreClickListener(Level313Handler h) {
        handler = h;
    }

    public void onClick(View arg0) {
        Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应",
                Toast.LENGTH_SHORT).show();
    }
}
