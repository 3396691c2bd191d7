/*
 * Opens Knowledge_TreasureActivity from the pass dialog's key image, which LengthResultHandler4
 * sets up only for grade A; this does not dismiss the dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

//打开知识宝库
class OpenKnowledgeClickListener6 implements View.OnClickListener {

	final LengthResultHandler4 handler;

	OpenKnowledgeClickListener6(LengthResultHandler4 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
        Intent intent = new Intent();  
        intent.setClass(handler.activity,Knowledge_TreasureActivity.class);   
        handler.activity.startActivity(intent);  
	}
}
