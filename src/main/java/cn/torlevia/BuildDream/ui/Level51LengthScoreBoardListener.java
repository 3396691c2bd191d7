/*
 * Score board button in the length level's time-up dialog; a click only shows a short fixed toast,
 * which says clicking it has no effect, and nothing else changes.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

/**
 * 积分榜监听器
 * 
 */
class Level51LengthScoreBoardListener implements View.OnClickListener
{
	// 所属Handler
	private final Level51LengthHandler owner;

	/**
	 * 构造方法
	 * 
	 * @param owner
	 *            - 所属Handler
	 */
	Level51LengthScoreBoardListener(Level51LengthHandler owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		Toast toast = Toast.makeText(owner.activity.getApplicationContext(),
				"我是积分榜，点了无反应", Toast.LENGTH_SHORT);
		toast.show();
	}
}
