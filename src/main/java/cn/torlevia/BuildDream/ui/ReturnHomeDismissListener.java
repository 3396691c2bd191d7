/*
 * Leaves an area level for MainActivity and then closes that level's lose dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 本内部类用于返回首页
 */
class ReturnHomeDismissListener implements OnClickListener {
	final AreaHandler activity;

	ReturnHomeDismissListener(AreaHandler activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, MainActivity.class);
		// The int flag is boxed and then unboxed when passed to setFlags; the value is unchanged.
		Integer tmpId = Intent.FLAG_ACTIVITY_CLEAR_TOP;
		intent.setFlags(tmpId);
		activity.activity.startActivity(intent);
		// Closed after the activity change is requested, so the dialog does not outlive its
		// screen.
		activity.activity.lostDialog.dismiss();
	}
}
