/*
 * Key button that WeightLevel23Handler shows only for an A grade; a click opens
 * Knowledge_TreasureActivity from the weight activity with an explicit intent and no extras.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class KnowledgeClickListener5 implements OnClickListener
{
     WeightLevel23Handler points;

    KnowledgeClickListener5(WeightLevel23Handler points)
    {
    	this.points = points;
    }
    @Override
    public void onClick(View v) 
    {
			Intent intent3 = new Intent();
			intent3.setClass(points.activity, Knowledge_TreasureActivity.class);
			points.activity.startActivity(intent3);
	 }
};
