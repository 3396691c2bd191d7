/*
 * Hint button of the weight level 2-3 screen: shows R.string.weight_2_3 as a toast, writes
 * "haven't" under hint_tool_status and hides tool2.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class WeightHintListener implements OnClickListener
{
      Level_2_3_WeigthActivity loadAD;
      WeightHintListener(Level_2_3_WeigthActivity loadAD)
      {
    	  this.loadAD = loadAD;
      }
      @Override
      public void onClick(View v) 
        {
          				Toast.makeText(
						        loadAD.getApplicationContext(),
									R.string.weight_2_3, 10)
									.show();
					
						                loadAD.preferencesEditor.putString(
								         "hint_tool_status", "haven't");
								         loadAD.preferencesEditor.commit();
								         // INVISIBLE keeps its layout space, so nearby views do
								         // not shift.
								         loadAD.tool2.setVisibility(View.INVISIBLE);

					}
		};
