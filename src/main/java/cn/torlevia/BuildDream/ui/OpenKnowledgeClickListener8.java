/*
 * Opens Knowledge_TreasureActivity when the key is tapped; the pass dialog shows the key only for
 * grade A.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeClickListener8 implements View.OnClickListener {
	final AreaResultHandler handler;

	OpenKnowledgeClickListener8(AreaResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(handler.activity, Knowledge_TreasureActivity.class);
		handler.activity.startActivity(intent);
	}
}
