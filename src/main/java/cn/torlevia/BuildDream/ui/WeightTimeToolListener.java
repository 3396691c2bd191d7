/*
 * Time tool of weight level 2-3: lowers penalty, the count WeightTimerTask raises each second
 * toward totalTime, by 10, then stores "haven't" under time_tool_status and hides tool1.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;

class WeightTimeToolListener implements OnClickListener
{
      Level_2_3_WeigthActivity loadAD1;
      WeightTimeToolListener(Level_2_3_WeigthActivity loadAD1)
      {
    	  this.loadAD1 = loadAD1;
      }
   @Override
   public void onClick(View v)
   {
			// Floors at 0: 7 becomes 0, 25 becomes 15.
			if(loadAD1.penalty < 10)
			{
			    loadAD1.penalty = 0;
			}
			else
			{
				loadAD1.penalty = loadAD1.penalty-10;
			}
		    loadAD1.preferencesEditor.putString("time_tool_status", "haven't");
		    loadAD1.preferencesEditor.commit();
	        loadAD1.tool1.setVisibility(View.INVISIBLE);
			}		
};
