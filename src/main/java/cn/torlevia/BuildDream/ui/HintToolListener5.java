/*
 * Shows the weight_3_3 hint string as a toast, then stores "haven't" under hint_tool_status with a
 * synchronous commit and hides the hint tool button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolListener5 implements View.OnClickListener
{
	final Level_3_3_WeigthActivity owner;

	HintToolListener5(Level_3_3_WeigthActivity owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		Toast.makeText(owner.getApplicationContext(),
				R.string.weight_3_3, 10)
				.show();
		this.owner.preferencesEditor.putString("hint_tool_status", "haven't");
		this.owner.preferencesEditor.commit();
		this.owner.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
