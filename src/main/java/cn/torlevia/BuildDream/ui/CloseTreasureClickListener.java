/*
 * Closes the treasure screen by finishing its activity, returning to whatever activity lies
 * beneath it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class CloseTreasureClickListener implements View.OnClickListener {

	final Knowledge_TreasureActivity activity;
	
	CloseTreasureClickListener(Knowledge_TreasureActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// 关闭Activity
		activity.finish();
	}

}
