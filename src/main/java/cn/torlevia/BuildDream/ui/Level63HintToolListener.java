/*
 * One-use hint for level 6-3. A click toasts R.string.length_6_3, saves hint_tool_status as
 * haven't in the activity's preferences editor, commits it, and hides tool2.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

import cn.torlevia.BuildDream.ui.R;

class Level63HintToolListener implements android.view.View.OnClickListener{
	final Level_6_3_LengthActivity activity;
	
	Level63HintToolListener(Level_6_3_LengthActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Toast.makeText(this.activity.getApplicationContext(),
				R.string.length_6_3, 10).show();
		this.activity.prefsEditor.putString("hint_tool_status", "haven't");
		this.activity.prefsEditor.commit();
		this.activity.tool2.setVisibility(View.INVISIBLE);		

	}
}
