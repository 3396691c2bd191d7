/*
 * Dialog button handler on MainActivity that opens SelectGradeActivity. Which button was pressed
 * is not read.
 */
package cn.torlevia.BuildDream.ui;

import android.content.DialogInterface;
import android.content.Intent;

class OpenGradeSelectListener implements DialogInterface.OnClickListener{	
	final MainActivity owner;
	OpenGradeSelectListener(MainActivity activity)
	{
		owner = activity;
	}	
	public void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(owner, SelectGradeActivity.class);
		owner.startActivity(intent);
	}
};
