/*
 * Opens Knowledge_TreasureActivity from the weight activity. WeightResultHandler attaches this
 * listener to the key image only when the current grade is "A".
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeTreasureListener implements android.view.View.OnClickListener {
	
	final WeightResultHandler handler;
	
	KnowledgeTreasureListener(WeightResultHandler weightResultHandler) {
		handler = weightResultHandler;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent2 = new Intent();
		intent2.setClass(handler.activity,
				Knowledge_TreasureActivity.class);
		handler.activity.startActivity(intent2);
	}
}
