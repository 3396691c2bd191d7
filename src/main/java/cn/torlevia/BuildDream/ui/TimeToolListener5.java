/*
 * Lowers the owner's penalty by 10, clamped at 0 (7 becomes 0, 25 becomes 15), then stores
 * "haven't" under time_tool_status and hides the tool button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolListener5 implements View.OnClickListener
{
	final Level_3_3_WeigthActivity owner;

	TimeToolListener5(Level_3_3_WeigthActivity owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		if (owner.penalty < 10)
		{
			owner.penalty = 0;
		} else
		{
			owner.penalty -= 10;
		}
		this.owner.preferencesEditor.putString("time_tool_status", "haven't");
		this.owner.preferencesEditor.commit();
		this.owner.timeToolButton.setVisibility(View.INVISIBLE);
	}
}
