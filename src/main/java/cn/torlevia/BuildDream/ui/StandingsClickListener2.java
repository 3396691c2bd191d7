/*
 * Standings button of the pass dialog; it only shows a short fixed toast message.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class StandingsClickListener2 implements View.OnClickListener {
    final Level6LengthResultHandler handler;

    StandingsClickListener2(Level6LengthResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
    }
}
