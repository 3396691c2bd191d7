/*
 * Standings button of the weight game's lost dialog; it only shows a short fixed toast message.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class WeightStandingsClickListener implements View.OnClickListener {
    final WeightResultHandler2 handler;

    WeightStandingsClickListener(WeightResultHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
    }
}
