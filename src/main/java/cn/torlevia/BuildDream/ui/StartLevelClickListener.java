package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 入关点击事件
 * 
 */
class StartLevelClickListener implements View.OnClickListener {
	final WeightResultHandler2 handler;

	public void onClick(View v) {
		handler.activity.i = new Intent(handler.activity,
				Level_6_1_WeigthActivity.class);
		Bundle b_result = new Bundle();
		// Opens the weight level with levelStatus "1". The intent is kept in the activity's
		// i field rather than in a local variable.
		b_result.putString("levelStatus", "1");
		handler.activity.i.putExtras(b_result);
		handler.activity.startActivity(handler.activity.i);
	}

	StartLevelClickListener(WeightResultHandler2 weightresulthandler2) {
		super();
		handler = weightresulthandler2;
	}
}
