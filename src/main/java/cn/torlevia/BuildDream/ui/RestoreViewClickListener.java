/*
 * Click handler that sets rootLayout back as the content view of the KnowledgeOpenClickListener's
 * activity.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class RestoreViewClickListener implements android.view.View.OnClickListener {
	
	final KnowledgeOpenClickListener listener;
	
	RestoreViewClickListener(final KnowledgeOpenClickListener openList) {
		listener = openList;
	}
	
	@Override
	public void onClick(View view) {
		listener.activity.setContentView(listener.activity.rootLayout);
	}
}
