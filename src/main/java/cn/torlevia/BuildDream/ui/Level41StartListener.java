/*
 * Restart button of the pass dialog: starts Level_4_1_WeigthActivity with levelStatus "1" and
 * keeps the intent in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class Level41StartListener implements View.OnClickListener {

	final ResultHandler3 handler;

	Level41StartListener(final ResultHandler3 handlerInclude) {
		handler = handlerInclude;
	}

	@Override
	public void onClick(View v) {
		handler.activity.intent = new Intent(handler.activity, Level_4_1_WeigthActivity.class);
		
		Bundle bundle = new Bundle();
		// levelStatus travels as the string "1", so the receiver must read it with getString.
		bundle.putString("levelStatus", "1");
		handler.activity.intent.putExtras(bundle);

		handler.activity.startActivity(handler.activity.intent);
	}
}
