/*
 * Opens Knowledge_TreasureActivity from the key icon of the pass dialog and leaves the dialog
 * open.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class KnowledgeClickListener7 implements OnClickListener 
{
	final ResultHandler4 handler;

	KnowledgeClickListener7( ResultHandler4 resulthandler) {
		this.handler = resulthandler;
	}

	 @Override
	 public void onClick(View v) {
		Intent intent = new Intent(); 
		intent.setClass(handler.activity, Knowledge_TreasureActivity.class); 
		handler.activity.startActivity(intent); 
	}

}
