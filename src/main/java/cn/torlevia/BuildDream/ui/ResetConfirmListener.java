/*
 * Confirm handler for the progress-reset dialog on MainActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

//重设关卡进度对应的响应
class ResetConfirmListener implements DialogInterface.OnClickListener{	
	final MainActivity owner;
	ResetConfirmListener(MainActivity activity)
	{
		owner = activity;
	}	
	public void onClick(DialogInterface dialog, int which)
	{	
		// Only a true result from resetProgress shows the toast and hides continueButton. On
		// false, nothing visible happens here.
		if(owner.resetProgress())
		{
			Toast.makeText(owner, "重置成功", Toast.LENGTH_LONG).show();
			owner.continueButton.setVisibility(View.INVISIBLE);
		}
	}
};
