/*
 * Home button of the pass dialog: opens MainActivity with CLEAR_TOP, so activities above an
 * existing one in the task are closed, then dismisses activity.dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ReturnHomeDialogListener implements OnClickListener
{
    WeightLevel23Handler wh;
    ReturnHomeDialogListener(WeightLevel23Handler wh)
    {
    	this.wh = wh;
    }
    @Override
    public void onClick(View v) 
		{
			Intent intent = new Intent(wh.activity, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	
				wh.activity.startActivity(intent);
				wh.activity.dialog.dismiss();
		}
};
