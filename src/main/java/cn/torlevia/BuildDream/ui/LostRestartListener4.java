/*
 * Restart button on the time-up dialog: opens one of three level-3 length activities chosen by the
 * activity's randomChoice, each with levelStatus "1" in its extras.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class LostRestartListener4 implements View.OnClickListener {
	final GameMessageHandler handler;

	LostRestartListener4(GameMessageHandler paramGameMessageHandler) {
		this.handler = paramGameMessageHandler;
	}

	@Override
	public void onClick(View paramView) {
		// The handler drew randomChoice from {1, 2} just before showing this dialog. "1" opens
		// Level_3_1, "2" opens Level_3_1_2, and any other value opens Level_3_1_3.
		if (this.handler.activity.randomChoice.equalsIgnoreCase("1")) {
			// launchIntent is kept on the activity and replaces any earlier intent.
			this.handler.activity.launchIntent = new Intent(this.handler.activity,
					Level_3_1_LengthActivity.class);
			Bundle localBundle1 = new Bundle();
			localBundle1.putString("levelStatus", "1");
			this.handler.activity.launchIntent.putExtras(localBundle1);
			this.handler.activity.startActivity(this.handler.activity.launchIntent);
		} else if (this.handler.activity.randomChoice.equalsIgnoreCase("2")) {
			this.handler.activity.launchIntent = new Intent(this.handler.activity,
					Level_3_1_2_LengthActivity.class);
			Bundle localBundle2 = new Bundle();
			localBundle2.putString("levelStatus", "1");
			this.handler.activity.launchIntent.putExtras(localBundle2);
			this.handler.activity.startActivity(this.handler.activity.launchIntent);
		} else {
			// secondDialog is not dismissed here, unlike with the time-up dialog's return-home
			// button.
			this.handler.activity.launchIntent = new Intent(this.handler.activity,
					Level_3_1_3_LengthActivity.class);
			Bundle localBundle3 = new Bundle();
			localBundle3.putString("levelStatus", "1");
			this.handler.activity.launchIntent.putExtras(localBundle3);
			this.handler.activity.startActivity(this.handler.activity.launchIntent);
		}
	}
}
