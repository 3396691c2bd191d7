/*
 * Click handler for the pass dialog's scoreboard image: it only shows a short toast with a fixed
 * message and opens nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreboardClickListener implements View.OnClickListener {
    final LevelResultHandler handler;

    ScoreboardClickListener(LevelResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应",
                Toast.LENGTH_SHORT).show();
    }
}
