/*
 * Returns from the lost dialog to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, then dismisses
 * lostDialog. It matches HomeClickListener4 but closes the other dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class LostHomeClickListener5 implements OnClickListener 
{
	final ResultHandler4 handler;

	LostHomeClickListener5( ResultHandler4 resulthandler) {
		this.handler = resulthandler;
	}

	 @Override
	 public void onClick(View v) {
		Intent intent = new Intent(handler.activity,MainActivity.class);
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	handler.activity.startActivity(intent);
		handler.activity.lostDialog.dismiss();        //取消对话框
	}

}
