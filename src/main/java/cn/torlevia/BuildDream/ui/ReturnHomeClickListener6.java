/*
 * Returns to MainActivity from the pass dialog; FLAG_ACTIVITY_CLEAR_TOP finishes activities above
 * an existing MainActivity in the task, and the dialog is then dismissed.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ReturnHomeClickListener6 implements View.OnClickListener {

	final LengthResultHandler4 handler;

	ReturnHomeClickListener6(LengthResultHandler4 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
        Intent intent=new Intent(handler.activity,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//TOP
        handler.activity.startActivity(intent);
        handler.activity.dialog.dismiss();//关闭对话框
	}
}
