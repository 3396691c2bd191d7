/*
 * After a time-out, restarts play at one of the three level 1 length activities, chosen by the
 * activity's randomResult string.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostRestartClickListener implements View.OnClickListener{

	 final LengthResultHandler2 handler;

	 LostRestartClickListener(LengthResultHandler2 lengthresulthandler) {
	    super();
      this.handler = lengthresulthandler;
  }

	public void onClick(View view) {

		// The match ignores case: "1" opens Level_1_1, "2" opens Level_1_2, and any other value
		// opens Level_1_3. randomResult must be non-null because the call is made on it. The new
		// Intent is also kept in activity.intent.
		if (handler.activity.randomResult.equalsIgnoreCase("1")) {
		 	handler.activity.intent = new Intent(handler.activity, Level_1_1_LengthActivity.class);
		 	handler.activity.startActivity(handler.activity.intent);
		 } 
	     else if (handler.activity.randomResult.equalsIgnoreCase("2")) {
	    	 handler.activity.intent = new Intent(handler.activity, Level_1_2_LengthActivity.class);
	    	 handler.activity.startActivity(handler.activity.intent);
	     }
	     else {
	    	 handler.activity.intent = new Intent(handler.activity, Level_1_3_LengthActivity.class);
	    	 handler.activity.startActivity(handler.activity.intent);
	     }

	}  

}
