package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class TimeResultReturnHomeListener implements View.OnClickListener
{
	final Level33MessageHandler owner;

	TimeResultReturnHomeListener(Level33MessageHandler owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		Intent intent = new Intent(owner.owner, MainActivity.class);
		// Works like the home button on the passed-level dialog, but dismisses timeoutDialog, the
		// time-out dialog, instead.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.owner.startActivity(intent);
		owner.owner.timeoutDialog.dismiss();
	}
}
