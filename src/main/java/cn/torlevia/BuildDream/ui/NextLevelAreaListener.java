/*
 * Next-level button of the pass dialog. randomResult picks the fourth-level area screen: "1"
 * starts Level_4_1_AreaActivity, "2" starts Level_4_2_AreaActivity, and anything else starts
 * Level_4_3_AreaActivity. The Intent is stored in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class NextLevelAreaListener implements View.OnClickListener {
	final ResultHandler2 handler;

    NextLevelAreaListener(ResultHandler2 handler) {
        this.handler = handler;
    }

	@Override
	public void onClick(View v) {
		// randomResult must be non-null when this is clicked, or equalsIgnoreCase throws a
		// NullPointerException.
		if(this.handler.activity.randomResult.equalsIgnoreCase("1")){
         	this.handler.activity.intent = new Intent(this.handler.activity, Level_4_1_AreaActivity.class);
         	this.handler.activity.startActivity(this.handler.activity.intent);
        }
        else if(this.handler.activity.randomResult.equalsIgnoreCase("2")){
        	this.handler.activity.intent = new Intent(this.handler.activity, Level_4_2_AreaActivity.class);
         	this.handler.activity.startActivity(this.handler.activity.intent);
        }
        else{
        	this.handler.activity.intent = new Intent(this.handler.activity, Level_4_3_AreaActivity.class);
         	this.handler.activity.startActivity(this.handler.activity.intent);
        }
	}
	
}
