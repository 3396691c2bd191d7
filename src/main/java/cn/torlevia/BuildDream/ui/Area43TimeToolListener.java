/*
 * Time tool for Level_4_3_AreaActivity: a click takes 10 off the shared penalty counter, never
 * going below zero, then saves the tool as spent and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class Area43TimeToolListener implements View.OnClickListener
{
	// 所属Activity
	private final Level_4_3_AreaActivity activity;

	Area43TimeToolListener(Level_4_3_AreaActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		// Clamping at zero means penalty 7 becomes 0, while penalty 25 becomes 15.
		if (activity.penalty < 10)
		{
			activity.penalty = 0;
		} else
		{
			activity.penalty -= 10;
		}
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.timeToolButton.setVisibility(android.view.View.INVISIBLE);
	}
}
