/*
 * Score board button of the time-out dialog: shows a fixed short placeholder toast and does
 * nothing else.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LostScoreBoardListener implements View.OnClickListener {
	
	final ResultHandler3 handler;

	LostScoreBoardListener(final ResultHandler3 handlerInclude) {
		handler = handlerInclude;
	}
	
	@Override
	public void onClick(View v) {
		Toast emptyToast = Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT);
		emptyToast.show();
	}

}
