/*
 * Click handler for the hint tool: it shows the hint whose resource id was given, marks the tool
 * as used in preferences and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class HintToolListener4 implements View.OnClickListener {
	final Level_3_2_LengthActivity activity;
	/**
	 * String resource id passed straight to Toast.makeText.
	 */
	private final int messageRes;

	HintToolListener4(
			Level_3_2_LengthActivity paramLevel_3_2_LengthActivity, int paramInt) {
		this.activity = paramLevel_3_2_LengthActivity;
		this.messageRes = paramInt;
	}

	@Override
	public void onClick(View paramView) {
		Toast.makeText(this.activity.getApplicationContext(), this.messageRes,
				10).show();
		// The hint is single-use.
		this.activity.preferencesEditor.putString("hint_tool_status", "haven't");
		this.activity.preferencesEditor.commit();
		this.activity.hintToolButton.setVisibility(View.INVISIBLE);
	}
}
