/*
 * Opens Knowledge_TreasureActivity when the key image is tapped; the area pass dialog attaches
 * this listener only for grade A.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeTreasureClickListener implements View.OnClickListener {
	final Level41AreaMessageHandler owner;

	OpenKnowledgeTreasureClickListener(final Level41AreaMessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(owner.activity, Knowledge_TreasureActivity.class);
		owner.activity.startActivity(intent);
	}
}
