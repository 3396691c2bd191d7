/*
 * One-shot time tool for Level_3_2_AreaActivity: it cuts the elapsed-seconds counter penalty by
 * 10, records time_tool_status as "haven't", and hides the tool button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class Area32TimeToolListener implements View.OnClickListener {

	final Level_3_2_AreaActivity activity;

    Area32TimeToolListener(Level_3_2_AreaActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		// Use time tool to minus 10 seconds
		if(this.activity.penalty < 10){
			this.activity.penalty = 0;
		}
		else{
			this.activity.penalty = this.activity.penalty - 10;
		}
		this.activity.preferencesEditor.putString("time_tool_status","haven't");
		this.activity.preferencesEditor.commit();
		this.activity.timeToolButton.setVisibility(View.INVISIBLE);
	}

}
