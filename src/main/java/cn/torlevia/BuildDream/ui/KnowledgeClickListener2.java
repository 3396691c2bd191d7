/*
 * Key image button on the pass dialog: opens Knowledge_TreasureActivity from the level activity
 * held by the result handler.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeClickListener2 implements View.OnClickListener {
	final Level12ResultHandler resultHandler;
	
	KnowledgeClickListener2(Level12ResultHandler handler) {
		resultHandler = handler;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(resultHandler.activity, Knowledge_TreasureActivity.class);
		resultHandler.activity.startActivity(intent);
	}
}
