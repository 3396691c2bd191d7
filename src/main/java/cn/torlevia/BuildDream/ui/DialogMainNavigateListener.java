/*
 * Click handler in a dialog that sends the Level1Handler's activity back to MainActivity and then
 * dismisses its passDialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

//对话框中返回主界面
class DialogMainNavigateListener implements View.OnClickListener {
	final Level1Handler owner;

	DialogMainNavigateListener(Level1Handler level1Handler) {
		owner = level1Handler;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, MainActivity.class);
		// CLEAR_TOP removes the activities above an existing MainActivity in the task instead of
		// stacking another copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.activity.startActivity(intent);
		owner.activity.passDialog.dismiss();		
	}
}
