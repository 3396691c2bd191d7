/*
 * Restart button of the length level's lost dialog. It starts one of three length level
 * activities, picked by the activity's firstChoice string. Every branch passes only levelStatus
 * "1" in its extras.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class LengthRestartListener3 implements android.view.View.OnClickListener {
	
	final LengthResultHandler5 handler;
	
	LengthRestartListener3(LengthResultHandler5 lengthResultHandler) {
		handler = lengthResultHandler;
	}
	
	@Override
	public void onClick(View view) {
		// firstChoice is set by the handler's lost branch. "1" restarts Level_3_1, "2" the
		// _2 variant, anything else the _3 variant.
		if (handler.activity.firstChoice.equalsIgnoreCase("1")) {
			handler.activity.intent = new Intent(handler.activity,
					Level_3_1_LengthActivity.class);
			// Each branch builds a fresh bundle. Unlike the pass path in LengthResultHandler5, no
			// wrongTimes or usedTime are carried, so the restarted level gets no score data.
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			handler.activity.intent.putExtras(bundle);
			// The new intent is kept in the activity's intent field, replacing any earlier one.
			handler.activity.startActivity(handler.activity.intent);
		} else if (handler.activity.firstChoice.equalsIgnoreCase("2")) {
			handler.activity.intent = new Intent(handler.activity,
					Level_3_1_2_LengthActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			handler.activity.intent.putExtras(bundle);
			handler.activity.startActivity(handler.activity.intent);
		} else {
			handler.activity.intent = new Intent(handler.activity,
					Level_3_1_3_LengthActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			handler.activity.intent.putExtras(bundle);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
