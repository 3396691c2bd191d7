/*
 * Click handler for the length level's hint button, reaching all of its state through the
 * Level_3_1_2_LengthActivity it holds.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

/**
 * Shows the hint once and stores "haven't".
 */
class LengthHintListener implements OnClickListener
{
      Level_3_1_2_LengthActivity get2;
      LengthHintListener(Level_3_1_2_LengthActivity get2)
      {
    	  this.get2 = get2;
      }
      @Override
      public void onClick(View v) 
        {
					Toast.makeText(
							get2.getApplicationContext(),
									R.string.length_3_2, 10)
									.show();
							
								// The status is committed under hint_tool_status before the button
								// is hidden, so the used hint stays recorded once this screen
								// closes.
								get2.prefsEditor.putString(
								"hint_tool_status", "haven't");
								get2.prefsEditor.commit();
								get2.hintToolButton.setVisibility(View.INVISIBLE);

					}
		};
