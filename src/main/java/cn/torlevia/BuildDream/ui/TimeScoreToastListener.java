/*
 * Scoreboard button of the time-out dialog from WeightLevel23Handler; it only shows a fixed short
 * toast, leaving the dialog and the activity as they are.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class TimeScoreToastListener implements OnClickListener
{
     WeightLevel23Handler points;

    TimeScoreToastListener(WeightLevel23Handler points)
    {
    	this.points = points;
    }
    @Override
    public void onClick(View v) 
    {
						Toast.makeText(
								points.activity.getApplicationContext(),
								"我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
						} 
        };
