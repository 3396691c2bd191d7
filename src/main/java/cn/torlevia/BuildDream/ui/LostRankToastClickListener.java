/*
 * Answers a click on the lost dialog's standings image, attached by message 3 of
 * WeightResultHandler3, with a fixed short toast; no state changes.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LostRankToastClickListener implements View.OnClickListener {
	final WeightResultHandler3 outer;
	
	LostRankToastClickListener(WeightResultHandler3 paramWeightResultHandler3) {
		this.outer = paramWeightResultHandler3;
	}
	
	@Override
	public void onClick(View paramView) {
		Toast.makeText(this.outer.outer.getApplicationContext(), "我是积分榜，点了无反应", 
				Toast.LENGTH_SHORT).show();
	}
}
