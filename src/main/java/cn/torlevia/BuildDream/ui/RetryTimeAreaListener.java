/*
 * Restart button of the time-out dialog, routed like the pass-dialog restart. randomResult "1"
 * starts Level_3_1_AreaActivity, "2" starts Level_3_2_AreaActivity, and any other value starts
 * Level_3_3_AreaActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class RetryTimeAreaListener implements View.OnClickListener{

	final ResultHandler2 handler;

    RetryTimeAreaListener(ResultHandler2 handler) {
        this.handler = handler;
    }

	@Override
	public void onClick(View v) {
		// ResultHandler2 assigns randomResult from candidates 1 and 2 just before showing this
		// dialog, so it is already set when this button can be clicked.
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
