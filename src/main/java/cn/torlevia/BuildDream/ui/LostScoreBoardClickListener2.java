/*
 * Answers a tap on the time-out dialog's standings button with a fixed short toast and does
 * nothing else.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LostScoreBoardClickListener2 implements View.OnClickListener {
		  final LengthResultHandler2 handler;

		  LostScoreBoardClickListener2(LengthResultHandler2 lengthresulthandler) {
		   super();
        this.handler = lengthresulthandler;
    }

		public void onClick(View view) {	
		  Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
		}
}
