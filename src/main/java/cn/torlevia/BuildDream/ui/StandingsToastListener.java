/*
 * Handles clicks on the level-passed dialog's standings image by showing a short fixed toast and
 * nothing else.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class StandingsToastListener implements View.OnClickListener{
	final LevelResultHandler2 handler;

	StandingsToastListener(LevelResultHandler2 handler){
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(handler.activity.getApplicationContext(), 
	    		"我是积分榜，点了无反应" , Toast.LENGTH_SHORT).show();
	}
}
