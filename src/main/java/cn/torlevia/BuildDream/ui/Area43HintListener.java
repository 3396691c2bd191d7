/*
 * Hint button for Level_4_3_AreaActivity: a click shows the area_4_3 text as a toast, saves
 * "haven't" under hint_tool_status, and hides the button, so the hint can be used once.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

/**
 * 提示工具监听器
 * 
 */
class Area43HintListener implements View.OnClickListener
{
	// 所属Activity
	private final Level_4_3_AreaActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            - 所属Activity
	 */
	Area43HintListener(Level_4_3_AreaActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Toast toast = Toast.makeText(activity.getApplicationContext(),
				R.string.area_4_3, 10);
		toast.show();
		// 提示工具使用标记为否
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		activity.prefsEditor.commit();
		// INVISIBLE keeps the button's layout space, so nearby views do not shift when it
		// disappears.
		activity.hintToolButton.setVisibility(android.view.View.INVISIBLE);
	}
}
