/*
 * Score-rank button on the level-passed dialog. It only shows a short toast whose Chinese text
 * says the score board does nothing when clicked.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreRankClickListener implements View.OnClickListener {
	final Level63ResultHandler handler;
	
	ScoreRankClickListener(Level63ResultHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(View v) {
		 Toast.makeText(this.handler.activity.getApplicationContext(),
				 "我是积分榜，点了无反应",
		 Toast.LENGTH_SHORT).show();
	}
}
