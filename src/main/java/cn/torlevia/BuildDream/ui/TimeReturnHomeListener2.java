/*
 * Leaves the time-out dialog for MainActivity and dismisses dialog2, the dialog that holds this
 * button.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class TimeReturnHomeListener2 implements View.OnClickListener {
	final Level23Handler handler;

	TimeReturnHomeListener2(Level23Handler handler2) {
		handler = handler2;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent(handler.activity, MainActivity.class);
		// 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, clearing activities stacked above
		// MainActivity.
		localIntent.setFlags(67108864);
		handler.activity.startActivity(localIntent);
		handler.activity.dialog2.dismiss();
	}
}
