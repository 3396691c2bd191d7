/*
 * Handles taps on the standings image of the timeout dialog by showing a short fixed toast; it
 * reaches the activity through the handler.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LostStandingsClickListener3 implements View.OnClickListener {
    LostStandingsClickListener3(Level32MessageHandler handler) {
        this.handler = handler;
    }

    final Level32MessageHandler handler;

    @Override
    public void onClick(View v) {
        Toast.makeText(
                handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
    }
}
