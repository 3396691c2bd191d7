/*
 * Handles the score-board button on the area level's pass dialog by showing a short fixed toast
 * and nothing else.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class AreaScoreClickListener implements View.OnClickListener {
    final Level31AreaHandler handler;

    AreaScoreClickListener(Level31AreaHandler h) {
        handler = h;
    }

    public void onClick(View v) {
        Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应",
                Toast.LENGTH_SHORT).show();
    }
}
