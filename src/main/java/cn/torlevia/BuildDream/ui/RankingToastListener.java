/*
 * Standings button of the time-out dialog; it only shows a short fixed toast and starts nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class RankingToastListener implements View.OnClickListener {
	final ResultHandler2 handler;

    RankingToastListener(ResultHandler2 handler) {
        this.handler = handler;
    }

	@Override
	public void onClick(View v) {
		Toast.makeText(this.handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
		
	}
	
}
