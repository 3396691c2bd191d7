package cn.torlevia.BuildDream.ui;

import android.view.View;

/**
 * 时间工具监听器
 * 
 */
class Level51TimeToolListener implements View.OnClickListener
{

	// 所属Activity
	private final Level_5_1_AreaActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            - 所属Activity
	 */
	Level51TimeToolListener(Level_5_1_AreaActivity activity)
	{
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		// Removes 10 from elapsed time, never going below zero: 7 becomes 0, and 25 becomes 15.
		if (activity.usedTime < 10)
		{
			activity.usedTime = 0;
		} else
		{
			activity.usedTime -= 10;
		}
		// 时间工具使用标记为否
		activity.editor.putString("time_tool_status", "haven't");
		activity.editor.commit();
		// Committed before hiding tool1, so the time tool stays used up.
		activity.tool1.setVisibility(android.view.View.INVISIBLE);
	}

}
