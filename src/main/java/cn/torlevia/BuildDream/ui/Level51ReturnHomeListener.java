/*
 * Sends the player from the area level's time-up dialog back to MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above an existing MainActivity, then
 * dismisses the activity's dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * 返回首页监听器
 * 
 */
class Level51ReturnHomeListener implements View.OnClickListener
{
	// 所属Handler
	private final Level51Handler owner;

	/**
	 * 构造方法
	 * 
	 * @param owner
	 *            - 所属Handler
	 */
	Level51ReturnHomeListener(Level51Handler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(owner.activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.activity.startActivity(intent);
		owner.activity.dialog.dismiss();
	}
}
