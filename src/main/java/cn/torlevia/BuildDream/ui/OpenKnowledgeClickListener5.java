/*
 * Key button shown after an A grade: a click opens the knowledge treasure screen with a plain
 * intent, leaving the current screen beneath it.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeClickListener5 implements View.OnClickListener {
	final Level22MessageHandler handler;

	OpenKnowledgeClickListener5(Level22MessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(handler.activity, Knowledge_TreasureActivity.class);
		handler.activity.startActivity(intent);
	}
}
