/*
 * One-use hint tool for level 6-2. A click toasts the string resource given at construction, saves
 * hint_tool_status as haven't through the activity's preferences editor, and hides hintToolButton.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class Level62HintToolListener implements android.view.View.OnClickListener{
	final Level_6_2_WeigthActivity owner;
	private final int tipInfoStringResouce;
	Level62HintToolListener(Level_6_2_WeigthActivity owner,
			int tipInfoStringResouce) {
		this.owner = owner;
		this.tipInfoStringResouce = tipInfoStringResouce;
	}
	@Override
	public void onClick(View v) {
		Toast.makeText(this.owner.getApplicationContext(),
				this.tipInfoStringResouce, 10).show();
		this.owner.prefsEditor.putString("hint_tool_status", "haven't");
		// commit writes synchronously, so the used-up status is stored before the button is
		// hidden.
		this.owner.prefsEditor.commit();
		this.owner.hintToolButton.setVisibility(View.INVISIBLE);		

	}
}
