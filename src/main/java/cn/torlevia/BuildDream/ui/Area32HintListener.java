/*
 * Click handler for the one-shot hint button of Level_3_2_AreaActivity. It shows the area_3_2 hint
 * toast, saves hint_tool_status as "haven't", and then hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class Area32HintListener implements View.OnClickListener {
	final Level_3_2_AreaActivity activity;

    Area32HintListener(Level_3_2_AreaActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
		// Show hint
		Toast.makeText(this.activity.getApplicationContext(), R.string.area_3_2, 10).show();
		this.activity.preferencesEditor.putString("hint_tool_status","haven't");
		// commit() writes synchronously, so the used state is stored before the button is hidden.
		this.activity.preferencesEditor.commit();
		this.activity.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
