/*
 * Opens Knowledge_TreasureActivity when the key, which is shown only for an A grade on the
 * level-passed dialog, is clicked, starting it from the handler's activity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeTreasureClickListener implements View.OnClickListener {
	final Level22WeightResultHandler handler;

	KnowledgeTreasureClickListener(Level22WeightResultHandler level22WeightResultHandler) {
		handler = level22WeightResultHandler;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(handler.activity, Knowledge_TreasureActivity.class);
		handler.activity.startActivity(intent);
	}
}
