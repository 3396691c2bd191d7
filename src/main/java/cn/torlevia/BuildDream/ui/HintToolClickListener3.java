/*
 * Spends the one-use hint tool: shows the level's length hint as a toast, stores "haven't" under
 * hint_tool_status, and hides the hint button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolClickListener3 implements View.OnClickListener {

   final Level_1_3_LengthActivity activity;

   HintToolClickListener3(Level_1_3_LengthActivity level_1_3_lengthactivity) {
        super();
        this.activity = level_1_3_lengthactivity;
   }

   public void onClick(View view) {
	    Toast.makeText(activity.getApplicationContext(), 
       		 R.string.length_1_3, 
       		 10).show();
		
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		// commit writes the flag synchronously, so the stored status is in place before the button
		// disappears.
		activity.prefsEditor.commit();
		   
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
