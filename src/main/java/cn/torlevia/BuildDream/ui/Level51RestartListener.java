/*
 * Restarts the area level from the time-up dialog built by Level51Handler. A click opens a new
 * Level_5_1_AreaActivity with levelStatus "1" and passes no wrongTimes or usedTime. The intent is
 * kept in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 重新开始监听器
 * 
 */
class Level51RestartListener implements View.OnClickListener
{
	// 所属Handler
	private final Level51Handler owner;

	/**
	 * 构造方法
	 * 
	 * @param owner
	 *            - 所属Handler
	 */
	Level51RestartListener(Level51Handler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.activity.intent = new Intent(owner.activity,
				Level_5_1_AreaActivity.class);
		Bundle restartBundle = new Bundle();
		restartBundle.putString("levelStatus", "1");
		owner.activity.intent.putExtras(restartBundle);
		owner.activity.startActivity(owner.activity.intent);
	}
}
