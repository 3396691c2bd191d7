/*
 * Home button of the time-out dialog: it starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
 * removes activities stacked above an existing MainActivity, then dismisses activity.dialog2.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ReturnHomeTimeListener implements View.OnClickListener {
	final ResultHandler2 handler;

    ReturnHomeTimeListener(ResultHandler2 handler) {
        this.handler = handler;
    }
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.handler.activity, MainActivity.class);
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	this.handler.activity.startActivity(intent);
		this.handler.activity.dialog2.dismiss();
		
	}
}
