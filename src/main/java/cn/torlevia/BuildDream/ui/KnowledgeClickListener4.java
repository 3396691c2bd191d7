/*
 * Opens Knowledge_TreasureActivity when the key image is clicked; only grade A shows that image.
 * The passed dialog is not dismissed here.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeClickListener4 implements View.OnClickListener{
	final LevelResultHandler2 handler;

	KnowledgeClickListener4(LevelResultHandler2 handler){
		this.handler = handler;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(handler.activity, Knowledge_TreasureActivity.class);
		handler.activity.startActivity(intent);
	}
}
