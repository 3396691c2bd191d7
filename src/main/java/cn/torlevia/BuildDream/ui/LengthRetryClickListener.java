/*
 * Restarts the length level by opening Level_4_1_LengthActivity again with only levelStatus "1";
 * unlike the pass path, no wrongTimes or usedTime go with it.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class LengthRetryClickListener implements View.OnClickListener {
	final LengthLevelMessageHandler owner;

	LengthRetryClickListener(final LengthLevelMessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.launchIntent = new Intent(owner.activity, Level_4_1_LengthActivity.class);
		Bundle bundle3 = new Bundle();
		bundle3.putString("levelStatus", "1");
		owner.activity.launchIntent.putExtras(bundle3);
		owner.activity.startActivity(owner.activity.launchIntent);
	}
}
