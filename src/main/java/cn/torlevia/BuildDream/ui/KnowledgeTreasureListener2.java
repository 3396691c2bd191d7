/*
 * Key button of the pass dialog, which ResultHandler2 attaches only for grade A. It starts
 * Knowledge_TreasureActivity from the activity held by its handler.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeTreasureListener2 implements View.OnClickListener{
	final ResultHandler2 handler;

    KnowledgeTreasureListener2(ResultHandler2 handler) {
	   this.handler = handler;
   }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.handler.activity, Knowledge_TreasureActivity.class);
		this.handler.activity.startActivity(intent);
	}
}
