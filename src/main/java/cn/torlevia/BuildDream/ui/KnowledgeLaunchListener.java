/*
 * Opens Knowledge_TreasureActivity when the key, shown only after an A-grade pass, is tapped.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeLaunchListener implements View.OnClickListener {
	final Level23Handler handler;

	KnowledgeLaunchListener(Level23Handler handler2) {
		handler = handler2;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent();
		// The handler's activity serves as the Context for this explicit intent.
		localIntent.setClass(handler.activity, Knowledge_TreasureActivity.class);
		handler.activity.startActivity(localIntent);
	}
}
