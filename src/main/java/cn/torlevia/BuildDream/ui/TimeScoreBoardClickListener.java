/*
 * Shows the same toast as the passed-level scoreboard, on the time-out dialog's scoreboard image;
 * tapping it changes nothing else.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class TimeScoreBoardClickListener implements View.OnClickListener
{
	final Level33MessageHandler owner;

	TimeScoreBoardClickListener(Level33MessageHandler owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		Toast.makeText(owner.owner.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT)
				.show();
	}
}
