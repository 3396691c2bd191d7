/*
 * Starts one of the three level-4 area activities chosen by randomTag; ResultHandler4 attaches it
 * to the restart image of the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class NextLevelDispatchListener implements OnClickListener 
{ 
	final ResultHandler4 handler;

	NextLevelDispatchListener( ResultHandler4 resulthandler) {
		this.handler = resulthandler;
	}




	@Override
	public void onClick(View v) {
		// Reads randomTag as last stored on the activity; the pass branch of ResultHandler4 does
		// not set it, while the lost branch draws it from 1 or 2.
		if(handler.activity.randomTag.equalsIgnoreCase("1")){
			handler.activity.intent = new Intent(handler.activity, Level_4_1_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}else if(handler.activity.randomTag.equalsIgnoreCase("2")){
			handler.activity.intent = new Intent(handler.activity, Level_4_2_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}else{
			handler.activity.intent = new Intent(handler.activity, Level_4_3_AreaActivity.class);
			handler.activity.startActivity(handler.activity.intent);
		}
	}
}
