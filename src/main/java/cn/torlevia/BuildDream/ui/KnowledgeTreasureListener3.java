/*
 * Opens Knowledge_TreasureActivity when the animated key on the pass dialog is clicked; the pass
 * dialog itself is not dismissed here.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeTreasureListener3 implements View.OnClickListener {
	final AreaHandler handler;

	KnowledgeTreasureListener3(final AreaHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		Intent intent77 = new Intent();
		intent77.setClass(handler.activity, Knowledge_TreasureActivity.class);
		handler.activity.startActivity(intent77);

	}

}
