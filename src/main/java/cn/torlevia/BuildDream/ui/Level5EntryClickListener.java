/*
 * Starts Level_5_1_AreaActivity with the extra levelStatus set to "1", keeping the intent in the
 * activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class Level5EntryClickListener implements OnClickListener
{ 
	final ResultHandler4 handler;

	Level5EntryClickListener( ResultHandler4 resulthandler) {
		this.handler = resulthandler;
	}


	 @Override
	 public void onClick(View v) {
		handler.activity.intent = new Intent(handler.activity, Level_5_1_AreaActivity.class);
		Bundle conData = new Bundle();
		// The value is stored as a string, so the receiving side must read it with getString.
		conData.putString("levelStatus", "1");                  
    	handler.activity.intent.putExtras(conData);
		handler.activity.startActivity(handler.activity.intent);
		
	}
}
