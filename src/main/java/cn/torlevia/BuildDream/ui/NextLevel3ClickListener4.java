/*
 * Next-level button of the pass dialog from WeightLevel23Handler: moves on to one of three level 3
 * weight screens picked by randomStatus. It passes no extras, and the started intent replaces the
 * activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class NextLevel3ClickListener4 implements OnClickListener
{
     WeightLevel23Handler ssfsf;

    NextLevel3ClickListener4(WeightLevel23Handler ssfsf)
    {
    	this.ssfsf = ssfsf;
    }
    @Override
    public void onClick(View v) 
    {
    	
		// randomStatus must be non-null here. "1" opens level 3-1, "2" opens 3-2, and any other
		// value opens 3-3.
		if (ssfsf.activity.randomStatus.equalsIgnoreCase("1")) {
				// That handler's case 1 does not set randomStatus, so the choice rests on the
				// value it already holds.
				ssfsf.activity.intent = new Intent(ssfsf.activity, Level_3_1_WeigthActivity.class);
			    ssfsf.activity.startActivity(ssfsf.activity.intent);
			} else if (ssfsf.activity.randomStatus.equalsIgnoreCase("2")) {
				ssfsf.activity.intent = new Intent(ssfsf.activity, Level_3_2_WeigthActivity.class);
				 ssfsf.activity.startActivity(ssfsf.activity.intent);
			} else {
					ssfsf.activity.intent = new Intent(ssfsf.activity, Level_3_3_WeigthActivity.class);
					ssfsf.activity.startActivity(ssfsf.activity.intent);
				}		  
    	
		}			
};
