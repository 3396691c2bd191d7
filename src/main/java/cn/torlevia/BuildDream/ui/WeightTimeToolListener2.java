/*
 * Uses the weight level's time tool once: takes 10 off penalty, then stores "haven't" under
 * "time_tool_status" and hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class WeightTimeToolListener2 implements View.OnClickListener{
	final Level_4_1_WeigthActivity activity;
	
	WeightTimeToolListener2(final Level_4_1_WeigthActivity activity){
		this.activity=activity;
		
	}

	@Override
	public void onClick(View view) {
		// Floors at zero so penalty never goes negative; e.g. 7 becomes 0 and 25 becomes 15.
		if(activity.penalty<10){
			activity.penalty=0;
		}else{
			activity.penalty=activity.penalty-10;
		}	
		
		// commit is synchronous, so the status is written before the button is hidden.
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit();		
		activity.timeToolButton.setVisibility(View.INVISIBLE);

	}

}
