/*
 * Spends the one-use time tool: takes up to 10 off the elapsed penalty, stores "haven't" under
 * time_tool_status, and hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolClickListener4 implements View.OnClickListener {

	  final Level_1_3_LengthActivity activity;

	  TimeToolClickListener4(Level_1_3_LengthActivity level_1_3_lengthactivity) {
	    super();
        this.activity = level_1_3_lengthactivity;
    }


	public void onClick(View view) {
		// The penalty is floored at 0, so 7 becomes 0 and 25 becomes 15; the timer task then
		// counts on from the new value.
		if(activity.penalty < 10)
	    	 activity.penalty = 0;
		else
			activity.penalty = activity.penalty - 10;
	     
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit();
			
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}
	
}
