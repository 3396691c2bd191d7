/*
 * Next-level button on the pass dialog: starts Level_4_1_LengthActivity with levelStatus "1" in
 * its extras.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class Level4EntryListener implements View.OnClickListener {
	final GameMessageHandler handler;

	Level4EntryListener(GameMessageHandler paramGameMessageHandler) {
		this.handler = paramGameMessageHandler;
	}

	@Override
	public void onClick(View paramView) {
		this.handler.activity.launchIntent = new Intent(this.handler.activity,
				Level_4_1_LengthActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putString("levelStatus", "1");
		this.handler.activity.launchIntent.putExtras(localBundle);
		localBundle.putInt("wrongTimes", this.handler.activity.usedTime);
		// The pass dialog is not dismissed and the activity is not finished by this listener.
		this.handler.activity.startActivity(this.handler.activity.launchIntent);
	}
}
