/*
 * Click listener that puts the owner activity's saved rootLayout back as its content view,
 * replacing whatever view is shown now.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

/**
 * 返回主页面的点击监听
 *
 */
class ReturnToContentListener implements View.OnClickListener {
	
	final KnowledgeAreaOpener owner;

	ReturnToContentListener(final KnowledgeAreaOpener knowledgeAreaOpenerInclude) {
		owner = knowledgeAreaOpenerInclude;
	}

	@Override
	public void onClick(View v) {
		owner.activity.setContentView(owner.activity.rootLayout);
	}
}
