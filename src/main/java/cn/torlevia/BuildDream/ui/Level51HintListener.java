package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

/**
 * 提示工具监听器
 * 
 */
class Level51HintListener implements View.OnClickListener
{
	// 所属Activity
	private final Level_5_1_AreaActivity activity;

	// 提示信息ID
	private final int messageId;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            - 所属Activity
	 * @param messageId
	 *            - 提示信息ID
	 */
	Level51HintListener(Level_5_1_AreaActivity activity, int messageId)
	{
		super();
		this.activity = activity;
		this.messageId = messageId;
	}

	/**
	 * Shows the hint text, then uses up the hint tool.
	 */
	public void onClick(View v)
	{
		Toast toast = Toast.makeText(activity.getApplicationContext(),
				messageId, 10);
		toast.show();
		// 提示工具使用标记为否
		activity.editor.putString("hint_tool_status", "haven't");
		// Committing "haven't" keeps the tool spent after leaving the level. tool2 is the
		// hint button here.
		activity.editor.commit();
		activity.tool2.setVisibility(android.view.View.INVISIBLE);
	}

}
