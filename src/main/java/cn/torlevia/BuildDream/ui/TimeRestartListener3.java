/*
 * Restart button of the time-out dialog from WeightLevel23Handler: reopens a level 2 weight screen
 * chosen by randomStatus, with no extras, storing the intent in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class TimeRestartListener3 implements OnClickListener
{
     WeightLevel23Handler homess;

    TimeRestartListener3(WeightLevel23Handler homess)
    {
    	this.homess = homess;
    }
    @Override
    public void onClick(View v) 
    {
				// randomStatus was set from {1, 2} when the time-out dialog opened. "1" opens 2-1,
				// "2" opens 2-2, and anything else opens 2-3.
				if (homess.activity.randomStatus.equalsIgnoreCase("1")) {
					// Same mapping as the pass dialog's restart button, NextLevel2ClickListener6,
					// so both dialogs restart into the same level 2 choices.
					homess.activity.intent = new Intent(homess.activity, Level_2_1_WeigthActivity.class);
					homess.activity.startActivity(homess.activity.intent);

				} else if (homess.activity.randomStatus.equalsIgnoreCase("2")) {
					homess.activity.intent = new Intent(homess.activity, Level_2_2_WeigthActivity.class);
					homess.activity.startActivity(homess.activity.intent);

				} else {
					homess.activity.intent = new Intent(homess.activity, Level_2_3_WeigthActivity.class);
					homess.activity.startActivity(homess.activity.intent);
				}
     		}	
           };
