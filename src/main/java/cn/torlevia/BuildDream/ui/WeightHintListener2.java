/*
 * Uses the weight level's hint tool once: shows messageId, stores "haven't" under
 * "hint_tool_status" and hides hintToolButton.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class WeightHintListener2 implements View.OnClickListener{
	final Level_4_1_WeigthActivity activity;
	private final int messageId;
	
	WeightHintListener2(final Level_4_1_WeigthActivity activity, int messageId){
		this.activity=activity;
		this.messageId=messageId;
		
	}

	@Override
	public void onClick(View view) {
		// messageId is a string resource id; the same preference key is written by the length
		// level's hint listener.
		Toast.makeText(activity.getApplicationContext(), messageId, 10).show();
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		activity.prefsEditor.commit();
		// INVISIBLE keeps the button's space, so the layout does not shift.
		activity.hintToolButton.setVisibility(View.INVISIBLE);

	}

}
