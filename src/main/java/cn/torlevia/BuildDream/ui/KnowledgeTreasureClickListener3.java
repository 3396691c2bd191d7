/*
 * A click on the success dialog's key image opens Knowledge_TreasureActivity, and the dialog and
 * the level activity stay open beneath it.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeTreasureClickListener3 implements View.OnClickListener {
	final ResultHandler6 owner;

	KnowledgeTreasureClickListener3(ResultHandler6 resultHandler6) {
		owner = resultHandler6;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(owner.activity, Knowledge_TreasureActivity.class);
		owner.activity.startActivity(intent);
	}

}
