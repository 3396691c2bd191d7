/*
 * Failure-dialog counterpart of ReturnHomeClickListener6: it starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and then dismisses wrongDialog instead of the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class TimeReturnHomeClickListener implements View.OnClickListener {

	final LengthResultHandler4 handler;

	TimeReturnHomeClickListener(LengthResultHandler4 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
        Intent intent=new Intent(handler.activity,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//TOP
        handler.activity.startActivity(intent);
        handler.activity.wrongDialog.dismiss();//关闭对话框
	}
}
