/*
 * Click handler for the pass dialog's ranking image; it changes no state and opens nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class AreaScoreToastListener implements View.OnClickListener{
	final AreaHandler handler;
	
	AreaScoreToastListener(final AreaHandler handler){
		this.handler=handler;
	}
	
	@Override
	public void onClick(View view) {
		// Only shows a fixed text;
		Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
		
	}
	
}
