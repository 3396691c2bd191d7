/*
 * Handles a tap on the win dialog's standings image by showing a short toast saying the scoreboard
 * does nothing when tapped. No state changes.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreboardToastClickListener implements View.OnClickListener {

    ScoreboardToastClickListener(Level13MessageHandler handler) {
        this.handler = handler;
    }

    final Level13MessageHandler handler;

    @Override
    public void onClick(View v) {
        Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
    }
}
