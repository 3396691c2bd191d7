/*
 * Sends the player from the length level's time-up dialog back to MainActivity, then dismisses the
 * dialog that the activity holds.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * 返回首页监听器
 * 
 */
class Level51LengthReturnHomeListener implements View.OnClickListener
{
	// 所属Handler
	private final Level51LengthHandler owner;

	/**
	 * 构造方法
	 * 
	 * @param owner
	 *            - 所属Handler
	 */
	Level51LengthReturnHomeListener(Level51LengthHandler owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(owner.activity, MainActivity.class);
		// If MainActivity is already in the task, the activities above it are cleared instead of
		// stacking another copy on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.activity.startActivity(intent);
		owner.activity.dialog.dismiss();
	}
}
