/*
 * Opens Level_5_1_AreaActivity with levelStatus "1". The intent is kept in the activity's shared
 * intent field, which the retry listeners also overwrite.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class NextLevelFiveClickListener implements View.OnClickListener {
	final Level41AreaMessageHandler owner;

	NextLevelFiveClickListener(final Level41AreaMessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.intent = new Intent(owner.activity, Level_5_1_AreaActivity.class);
		Bundle bundleR = new Bundle();
		bundleR.putString("levelStatus", "1");
		owner.activity.intent.putExtras(bundleR);
		owner.activity.startActivity(owner.activity.intent);
	}
}
