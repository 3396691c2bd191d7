/*
 * Swaps its host's owner back to the owner's rootLayout as content view when clicked.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class BackToLayoutListener implements android.view.View.OnClickListener {
	final KnowledgeInflateListener host;

	BackToLayoutListener(final KnowledgeInflateListener host) {
		this.host = host;
	}

	public void onClick(View view) {
		// Reaches the owner through host, so host.owner and its rootLayout must be set before a
		// click.
		host.owner.setContentView(host.owner.rootLayout);
	}

}
