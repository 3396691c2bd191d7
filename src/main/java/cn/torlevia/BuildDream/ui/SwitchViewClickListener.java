/*
 * When clicked, restores the host activity's rootLayout as its content view, reaching the activity
 * through the KnowledgeLayoutClickListener it holds.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class SwitchViewClickListener implements View.OnClickListener {
	final KnowledgeLayoutClickListener host;

	SwitchViewClickListener(
			KnowledgeLayoutClickListener knowledgelayoutclicklistener) {
		host = knowledgelayoutclicklistener;
	}

	@Override
	public void onClick(View v) {
		// setContentView replaces the whole current view hierarchy.
		host.activity.setContentView(host.activity.rootLayout);
	}
}
