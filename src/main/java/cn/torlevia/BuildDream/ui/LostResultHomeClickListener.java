/*
 * Leaves the lost dialog for MainActivity using Intent.FLAG_ACTIVITY_CLEAR_TOP (67108864), so
 * activities above it finish, then dismisses timeoutDialog, which message 3 made non-cancelable.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostResultHomeClickListener implements View.OnClickListener {
	final WeightResultHandler3 outer;
	
	LostResultHomeClickListener(WeightResultHandler3 paramWeightResultHandler3) {
		this.outer = paramWeightResultHandler3;
	}
	
	@Override
	public void onClick(View paramView) {
		Intent localIntent1 = new Intent(this.outer.outer, MainActivity.class);
		localIntent1.setFlags(67108864);
		this.outer.outer.startActivity(localIntent1);
		this.outer.outer.timeoutDialog.dismiss();
	}
}
