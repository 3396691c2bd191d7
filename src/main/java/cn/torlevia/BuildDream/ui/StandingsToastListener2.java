/*
 * Standings button of the pass dialog; like RankingToastListener, it only shows a short fixed
 * toast and starts nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class StandingsToastListener2 implements View.OnClickListener{
	final ResultHandler2 handler;

    StandingsToastListener2(ResultHandler2 handler) {
        this.handler = handler;
    }

	@Override
	public void onClick(View v) {
		Toast.makeText(this.handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}
}
