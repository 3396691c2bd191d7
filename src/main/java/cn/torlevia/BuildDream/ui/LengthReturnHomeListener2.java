/*
 * Home button of the LengthLevel2Handler dialog: opens MainActivity with CLEAR_TOP, closing
 * activities above an existing instance in the task, then dismisses the activity's dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class LengthReturnHomeListener2 implements OnClickListener
{
	LengthLevel2Handler length2;
	
	LengthReturnHomeListener2(LengthLevel2Handler length2)
	{
		this.length2 = length2;
	}
	
	@Override
	public void onClick(View v) {
				Intent intent = new Intent(length2.activity, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				length2.activity.startActivity(intent);
				length2.activity.dialog.dismiss();
		}
};
