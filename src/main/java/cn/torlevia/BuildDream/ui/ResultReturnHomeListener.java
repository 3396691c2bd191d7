/*
 * Returns to MainActivity from the passed-level dialog and dismisses that dialog. When
 * MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the activities above it.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ResultReturnHomeListener implements View.OnClickListener
{
	final Level33MessageHandler owner;

	ResultReturnHomeListener(Level33MessageHandler owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		Intent intent = new Intent(owner.owner, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.owner.startActivity(intent);
		owner.owner.dialog.dismiss();
	}
}
