/*
 * Shows the length_6_2 hint text as a toast, then stores "haven't" under hint_tool_status and
 * hides the hint button so it cannot be pressed again on this screen.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolClickListener12 implements View.OnClickListener {
	final Level_6_2_LengthActivity outer;
	
	HintToolClickListener12(Level_6_2_LengthActivity paramLevel_Length6Activity) {
		this.outer = paramLevel_Length6Activity;
	}
	
	@Override
	public void onClick(View paramView) {
		Toast.makeText(this.outer.getApplicationContext(), 
				R.string.length_6_2, 10).show();
		this.outer.preferencesEditor.putString("hint_tool_status","haven't");
		this.outer.preferencesEditor.commit();
		this.outer.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
