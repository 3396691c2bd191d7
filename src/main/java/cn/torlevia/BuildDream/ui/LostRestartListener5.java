/*
 * Restart button of the time-out dialog: starts Level_4_1_WeigthActivity with levelStatus "1", the
 * same launch the pass dialog's restart uses, and leaves the dialog open.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class LostRestartListener5 implements View.OnClickListener {

	final ResultHandler3 handler;

	LostRestartListener5(final ResultHandler3 handlerInclude) {
		handler = handlerInclude;
	}

	@Override
	public void onClick(View v) {
		handler.activity.intent = new Intent(handler.activity, Level_4_1_WeigthActivity.class);
		
		Bundle bundle = new Bundle();
		bundle.putString("levelStatus", "1");
		handler.activity.intent.putExtras(bundle);

		handler.activity.startActivity(handler.activity.intent);
	}
}
