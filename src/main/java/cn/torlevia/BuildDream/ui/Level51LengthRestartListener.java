/*
 * Restarts the length level from the time-up dialog: a click opens a new Level_5_1_LengthActivity
 * with levelStatus "1". It reaches the activity through the owning Level51LengthHandler and keeps
 * the intent in its launchIntent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 重新开始监听器
 * 
 */
class Level51LengthRestartListener implements View.OnClickListener
{
	// 所属Handler
	private final Level51LengthHandler owner;

	
	Level51LengthRestartListener(Level51LengthHandler owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.activity.launchIntent = new Intent(owner.activity,
				Level_5_1_LengthActivity.class);
		Bundle restartBundle = new Bundle();
		restartBundle.putString("levelStatus", "1");
		owner.activity.launchIntent.putExtras(restartBundle);
		owner.activity.startActivity(owner.activity.launchIntent);
	}
}
