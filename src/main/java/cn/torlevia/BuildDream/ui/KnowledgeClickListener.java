/*
 * Click handler for the key image, which Level63ResultHandler attaches only for an A grade. It
 * opens Knowledge_TreasureActivity, using the level 6-3 activity as context.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeClickListener implements View.OnClickListener {
	final Level63ResultHandler handler;
	KnowledgeClickListener(Level63ResultHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.handler.activity, Knowledge_TreasureActivity.class);
		this.handler.activity.startActivity(intent);		
	}
}
