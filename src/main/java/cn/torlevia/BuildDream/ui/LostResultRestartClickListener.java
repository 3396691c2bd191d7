/*
 * Restarts after a lost run by launching Level_6_1_WeigthActivity, keeping the Intent in the
 * activity's launchIntent field; timeoutDialog is not dismissed here.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class LostResultRestartClickListener implements View.OnClickListener {
	final WeightResultHandler3 outer;
	
	LostResultRestartClickListener(WeightResultHandler3 paramWeightResultHandler3) {
		this.outer = paramWeightResultHandler3;
	}
	
	@Override
	public void onClick(View paramView) {
		this.outer.outer.launchIntent = new Intent(this.outer.outer, 
				Level_6_1_WeigthActivity.class);
		Bundle localBundle = new Bundle();
		// Stored as a String extra, so it is read back with getString, not getInt.
		localBundle.putString("levelStatus", "1");
		this.outer.outer.launchIntent.putExtras(localBundle);
		this.outer.outer.startActivity(this.outer.outer.launchIntent);
	}
}
