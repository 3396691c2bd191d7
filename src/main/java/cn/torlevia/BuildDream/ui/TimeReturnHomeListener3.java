/*
 * Home button of the time-out dialog from WeightLevel23Handler. If MainActivity is already in the
 * task, CLEAR_TOP closes the activities above it; the pass dialog's home button dismisses dialog
 * instead.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Returns to MainActivity with CLEAR_TOP, then dismisses timeoutDialog, the time-out dialog.
 */
class TimeReturnHomeListener3 implements OnClickListener
{
     WeightLevel23Handler homes;

    TimeReturnHomeListener3(WeightLevel23Handler homes)
    {
    	this.homes = homes;
    }
   @Override
   public void onClick(View v) 
   {
		Intent intent2 = new Intent(homes.activity, MainActivity.class);
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			homes.activity.startActivity(intent2);
			homes.activity.timeoutDialog.dismiss();
	
	}	

};
