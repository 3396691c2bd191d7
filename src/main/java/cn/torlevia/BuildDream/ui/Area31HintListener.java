/*
 * Click handler for the one-shot hint button of Level_3_1_WeigthActivity. It shows the weight_3_1
 * hint toast, saves hint_tool_status as "haven't", and then hides the button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class Area31HintListener implements View.OnClickListener {

	final Level_3_1_WeigthActivity activity;

    Area31HintListener(Level_3_1_WeigthActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
		// Show hint

		Toast.makeText(activity.getApplicationContext(), R.string.weight_3_1, 10).show();
		activity.preferencesEditor.putString("hint_tool_status","haven't");
		// commit() writes synchronously, so the used state is stored before the button is hidden.
		activity.preferencesEditor.commit();
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
