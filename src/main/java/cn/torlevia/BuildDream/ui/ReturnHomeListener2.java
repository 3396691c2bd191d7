/*
 * Leaves the pass dialog for MainActivity and dismisses that dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ReturnHomeListener2 implements View.OnClickListener {
	final Level23Handler handler;

	ReturnHomeListener2(Level23Handler handler2) {
		handler = handler2;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent(handler.activity, MainActivity.class);
		// 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, which finishes activities above an existing
		// MainActivity in the task.
		localIntent.setFlags(67108864);
		handler.activity.startActivity(localIntent);
		handler.activity.dialog1.dismiss();
	}
}
