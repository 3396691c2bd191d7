/*
 * Opens Knowledge_TreasureActivity from the weight level activity held by WeightResultHandler3,
 * which attaches this listener to the key image only when the run's grade is A.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeTreasureClickListener4 implements View.OnClickListener {
	final WeightResultHandler3 outer;
	
	KnowledgeTreasureClickListener4(WeightResultHandler3 paramWeightResultHandler3) {
		this.outer = paramWeightResultHandler3;
	}
	
	@Override
	public void onClick(View paramView) {
		Intent localIntent1 = new Intent();
		localIntent1.setClass(this.outer.outer, Knowledge_TreasureActivity.class);
		this.outer.outer.startActivity(localIntent1);
	}
}
