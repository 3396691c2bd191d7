/*
 * Opens Knowledge_TreasureActivity when the animated key in the level-passed dialog is tapped; the
 * key is shown only after an A grade.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeListener implements View.OnClickListener {

	final ResultHandler handler;

	OpenKnowledgeListener(ResultHandler result3_level_1_each) {
		handler = result3_level_1_each;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(handler.activity,
				Knowledge_TreasureActivity.class);
		handler.activity.startActivity(intent);
	}
}
