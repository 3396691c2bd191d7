/*
 * Standings button of the lost dialog; it only shows the same short fixed toast as the pass
 * dialog's standings button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class TimeStandingsClickListener2 implements View.OnClickListener {
    final Level6LengthResultHandler handler;

    TimeStandingsClickListener2(Level6LengthResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
    }
}
