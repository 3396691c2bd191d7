/*
 * Opens one of three level 3 activities, chosen by the randomDigit string on the activity, and
 * passes levelStatus "1" in a Bundle. "1" gives Level_3_1, "2" gives Level_3_1_2, and any other
 * value gives Level_3_1_3. The Intent is stored in activity.intent before it is started.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class Level3NextClickListener2 implements View.OnClickListener {

	final LengthResultHandler4 handler;

	Level3NextClickListener2(LengthResultHandler4 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		// The match ignores case, and randomDigit must be non-null, or equalsIgnoreCase throws
		// before any activity starts.
		if(handler.activity.randomDigit.equalsIgnoreCase("1")){
			handler.activity.intent = new Intent(handler.activity,Level_3_1_LengthActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			handler.activity.intent.putExtras(bundle);
			handler.activity.startActivity(handler.activity.intent);
		} else if(handler.activity.randomDigit.equalsIgnoreCase("2")){
			handler.activity.intent = new Intent(handler.activity,Level_3_1_2_LengthActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			handler.activity.intent.putExtras(bundle);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(handler.activity,Level_3_1_3_LengthActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			handler.activity.intent.putExtras(bundle);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
