/*
 * Time tool of the length level: takes 10 off penaltyOffset, the value shown in timeProgress and
 * passed on as usedTime, then records "haven't" under time_tool_status and hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;

class LengthTimeToolListener2 implements OnClickListener
{
       Level_3_1_2_LengthActivity set2;
       LengthTimeToolListener2(Level_3_1_2_LengthActivity set2)
       {
    	   this.set2 = set2;
       }
       @Override
       public void onClick(View v)
    {
						// Floors at 0: 4 becomes 0, 30 becomes 20.
						if(set2.penaltyOffset < 10)
						{
							set2.penaltyOffset = 0;
						}
						else
						{
							set2.penaltyOffset = set2.penaltyOffset-10;
						} 

						set2.prefsEditor.putString("time_tool_status", "haven't");	
						set2.prefsEditor.commit();
						set2.timeToolButton.setVisibility(View.INVISIBLE);
			}
};
