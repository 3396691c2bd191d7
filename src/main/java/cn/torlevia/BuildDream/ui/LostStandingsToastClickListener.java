/*
 * Answers a tap on the loss dialog's standings image with a short toast only. Its Chinese text
 * says this is the scoreboard and tapping it does nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LostStandingsToastClickListener implements View.OnClickListener {

    LostStandingsToastClickListener(Level13MessageHandler Level13MessageHandler) {
        this.handler = Level13MessageHandler;
    }

    final Level13MessageHandler handler;

    @Override
    public void onClick(View v) {
        Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
    }
}
