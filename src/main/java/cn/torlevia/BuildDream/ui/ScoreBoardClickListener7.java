/*
 * The scoreboard image on the passed-level dialog only shows a short toast saying, in Chinese,
 * that the scoreboard does nothing when tapped.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreBoardClickListener7 implements View.OnClickListener
{
	final Level33MessageHandler owner;

	ScoreBoardClickListener7(Level33MessageHandler owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		Toast.makeText(owner.owner.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT)
				.show();
	}
}
