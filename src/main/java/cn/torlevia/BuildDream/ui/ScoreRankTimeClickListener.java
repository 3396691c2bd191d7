/*
 * Score-rank button on the time-out dialog. Like the passed-dialog version, it only shows a short
 * Chinese toast saying the score board does nothing when clicked.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreRankTimeClickListener implements View.OnClickListener {
	final Level63ResultHandler handler;
	
	ScoreRankTimeClickListener(Level63ResultHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(View v) {
		 Toast.makeText(this.handler.activity.getApplicationContext(),
				 "我是积分榜，点了无反应",
		 Toast.LENGTH_SHORT).show();
	}
}
