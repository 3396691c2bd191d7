/*
 * Scoreboard button of the LengthLevel2Handler dialog; clicking only shows a fixed short toast
 * through the application context, with no navigation.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class LengthScoreToastListener2 implements OnClickListener
{
	LengthLevel2Handler length2s;
	
	LengthScoreToastListener2(LengthLevel2Handler length2s)
	{
		this.length2s = length2s;
	}
	
	@Override
	public void onClick(View v) {
				Toast.makeText(
						length2s.activity.getApplicationContext(),
						"我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
		} 
 };
