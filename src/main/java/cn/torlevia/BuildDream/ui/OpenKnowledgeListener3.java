/*
 * Opens Knowledge_TreasureActivity from the key icon, which the win dialog shows only for grade A.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 本内部类为打开百科
 */
class OpenKnowledgeListener3 implements OnClickListener {
	final LevelResultHandler3 activity;

	OpenKnowledgeListener3(LevelResultHandler3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The target class is set after construction; this has the same effect as the two-argument
		// constructor.
		Intent intent = new Intent();
		intent.setClass(activity.activity,Knowledge_TreasureActivity.class);
		activity.activity.startActivity(intent);
	}
}
