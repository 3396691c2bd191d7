/*
 * Standings button of the length level's lost dialog. A click only shows a fixed short toast and
 * changes no game state or preferences.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreBoardToastListener3 implements android.view.View.OnClickListener {
	
	final LengthResultHandler5 handler;
	
	ScoreBoardToastListener3(LengthResultHandler5 lengthResultHandler) {
		handler = lengthResultHandler;
	}
	
	@Override
	public void onClick(View view) {
		Toast.makeText(handler.activity.getApplicationContext(), "\u6211\u662F\u79EF\u5206\u699C\uFF0C\u70B9\u4E86\u65E0\u53CD\u5E94", Toast.LENGTH_SHORT).show();
	}
}
