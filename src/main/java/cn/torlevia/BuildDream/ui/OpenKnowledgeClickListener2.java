/*
 * Opens Knowledge_TreasureActivity when the key shown for an A grade is tapped, using an explicit
 * Intent built with setClass on the handler's activity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeClickListener2 implements View.OnClickListener {

	final Level12ResultHandler2 handler;

	OpenKnowledgeClickListener2(Level12ResultHandler2 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(handler.activity, Knowledge_TreasureActivity.class);
		handler.activity.startActivity(intent);
	}	
}
