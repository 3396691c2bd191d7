/*
 * Restart button of the pass dialog. It reads randomResult: "1" starts Level_3_1_AreaActivity, "2"
 * starts Level_3_2_AreaActivity, and anything else starts Level_3_3_AreaActivity. The Intent is
 * stored in the activity's intent field, and the current activity is not finished here.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

//点击重开一局
class RetryAreaListener implements View.OnClickListener {
	final ResultHandler2 handler;

    RetryAreaListener(ResultHandler2 handler) {
        this.handler = handler;
    }

	@Override
	public void onClick(View v) {
		// randomResult must be non-null when clicked, or equalsIgnoreCase throws a
		// NullPointerException.
		if(this.handler.activity.randomResult.equalsIgnoreCase("1")){
         	this.handler.activity.intent = new Intent(this.handler.activity, Level_3_1_AreaActivity.class);
         	this.handler.activity.startActivity(this.handler.activity.intent);
        }
        else if(this.handler.activity.randomResult.equalsIgnoreCase("2")){
        	this.handler.activity.intent = new Intent(this.handler.activity, Level_3_2_AreaActivity.class);
         	this.handler.activity.startActivity(this.handler.activity.intent);
        }
        else{
        	this.handler.activity.intent = new Intent(this.handler.activity, Level_3_3_AreaActivity.class);
         	this.handler.activity.startActivity(this.handler.activity.intent);
        }
	}
}
