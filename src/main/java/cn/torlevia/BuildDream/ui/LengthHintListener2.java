/*
 * Uses the length level's hint tool once: shows the hint given by messageId, stores "haven't"
 * under "hint_tool_status" and hides the tool button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LengthHintListener2 implements View.OnClickListener{
	final Level_4_1_LengthActivity activity;
	private final int messageId;
	
	LengthHintListener2(final Level_4_1_LengthActivity activity, int messageId){
		this.activity=activity;
		this.messageId=messageId;
		
	}

	@Override
	public void onClick(View view) {
		// messageId is a string resource id, passed through makeText's resource overload.
		Toast.makeText(activity.getApplicationContext(), messageId, 10).show();
		activity.editor.putString("hint_tool_status", "haven't");
		// commit writes the preference before the button is hidden.
		activity.editor.commit();
		// INVISIBLE hides the button but keeps its space in the layout.
		activity.tool2.setVisibility(View.INVISIBLE);

	}

}
