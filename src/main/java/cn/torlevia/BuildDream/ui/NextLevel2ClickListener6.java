/*
 * Restart button of the pass dialog that WeightLevel23Handler builds: starts a level 2 weight
 * screen chosen by randomStatus. The intent carries no extras and is also kept in the activity's
 * intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class NextLevel2ClickListener6 implements OnClickListener
{
     WeightLevel23Handler ssf;

    NextLevel2ClickListener6(WeightLevel23Handler ssf)
    {
    	this.ssf = ssf;
    }
    @Override
    public void onClick(View v) 
    {
    	// randomStatus must be non-null here. "1" opens level 2-1, "2" opens 2-2, and any other
    	// value reopens 2-3.
    	if (ssf.activity.randomStatus.equalsIgnoreCase("1")) {
						// Each branch replaces activity.intent, so after a click it holds the
						// intent that was just started.
						ssf.activity.intent = new Intent(ssf.activity, Level_2_1_WeigthActivity.class);
						ssf.activity.startActivity(ssf.activity.intent);
						
					} else if (ssf.activity.randomStatus.equalsIgnoreCase("2")) {
						ssf.activity.intent = new Intent(ssf.activity, Level_2_2_WeigthActivity.class);
						ssf.activity.startActivity(ssf.activity.intent);
						
					} else {
						ssf.activity.intent = new Intent(ssf.activity, Level_2_3_WeigthActivity.class);
						ssf.activity.startActivity(ssf.activity.intent);
					}
	    }
};
