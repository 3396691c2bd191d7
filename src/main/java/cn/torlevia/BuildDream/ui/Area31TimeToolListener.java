/*
 * One-shot time tool for Level_3_1_WeigthActivity: it cuts the elapsed-seconds counter
 * penaltyValue by 10, records time_tool_status as "haven't", and hides the tool button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class Area31TimeToolListener implements View.OnClickListener {

	final Level_3_1_WeigthActivity activity;

    Area31TimeToolListener(Level_3_1_WeigthActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		// Use time tool to minus 10 seconds
		if(activity.penaltyValue<10){
			activity.penaltyValue = 0;
		}
		else{
			activity.penaltyValue = activity.penaltyValue-10;
		}

		activity.preferencesEditor.putString("time_tool_status", "haven't");
		activity.preferencesEditor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);
	}

}
