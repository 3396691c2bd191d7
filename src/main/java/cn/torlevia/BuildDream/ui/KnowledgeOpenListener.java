/*
 * Opens Knowledge_TreasureActivity when its view is clicked, using the activity field of the
 * Level1Handler passed in as the launching context.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeOpenListener implements View.OnClickListener {
	final Level1Handler owner;

	KnowledgeOpenListener(Level1Handler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.owner.activity, Knowledge_TreasureActivity.class);
		this.owner.activity.startActivity(intent);
	}
}
