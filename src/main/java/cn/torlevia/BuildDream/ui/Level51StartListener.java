/*
 * Next-level button of the pass dialog: starts Level_5_1_WeigthActivity with levelStatus "1" and
 * keeps the intent in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class Level51StartListener implements View.OnClickListener {

	final ResultHandler3 handler;

	Level51StartListener(final ResultHandler3 handlerInclude) {
		handler = handlerInclude;
	}

	@Override
	public void onClick(View v) {
		handler.activity.intent = new Intent(handler.activity, Level_5_1_WeigthActivity.class);
		
		Bundle bundle = new Bundle();
		// levelStatus travels as the string "1", so the receiver must read it with getString.
		bundle.putString("levelStatus", "1");
		handler.activity.intent.putExtras(bundle);
		
		bundle.putFloat("mark", handler.activity.mark);
		
		handler.activity.startActivity(handler.activity.intent);
	}
	
}
