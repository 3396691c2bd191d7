/*
 * Handles the standings icon of the pass dialog by showing a fixed short toast; nothing else
 * changes.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class ScoreboardClickListener4 implements OnClickListener 
{ 
final ResultHandler4 handler;
	
	ScoreboardClickListener4( ResultHandler4 resulthandler) {
		this.handler = resulthandler;
	}

	 @Override
	 public void onClick(View v) {
		Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
	}

}
