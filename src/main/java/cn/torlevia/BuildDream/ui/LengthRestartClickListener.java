/*
 * Relaunches Level_5_1_WeigthActivity with levelStatus "1" only. Unlike LengthHandler's message 1,
 * no miss count or time used goes with it.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class LengthRestartClickListener implements OnClickListener {

	final LengthHandler handler;

	LengthRestartClickListener(LengthHandler lengthHandler) {
		handler = lengthHandler;
	}

	@Override
	public void onClick(View v) {
		handler.activity.launchIntent = new Intent(handler.activity,
				Level_5_1_WeigthActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("levelStatus", "1");

		handler.activity.launchIntent.putExtras(bundle);
		handler.activity.startActivity(handler.activity.launchIntent);

	}
}
