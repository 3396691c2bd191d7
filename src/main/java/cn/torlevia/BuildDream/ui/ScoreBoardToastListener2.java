/*
 * Scoreboard button of the pass dialog from WeightLevel23Handler; a click only shows a fixed short
 * toast and changes no game state or screen.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class ScoreBoardToastListener2 implements OnClickListener
{
     WeightLevel23Handler std;
    ScoreBoardToastListener2(WeightLevel23Handler std)
    {
    	this.std = std;
    }
    @Override
    public void onClick(View v) 
    {
					Toast.makeText(
							std.activity.getApplicationContext(),
							"我是积分榜，点了无反应", Toast.LENGTH_SHORT)
							.show();
			}			
};
