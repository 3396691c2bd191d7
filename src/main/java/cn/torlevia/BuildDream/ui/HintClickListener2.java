/*
 * Shows the hint text given by messageId as a toast, then marks the hint tool as used in
 * preferences and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

//使用提示道具后启动
class HintClickListener2 implements OnClickListener {
	final Level_4_2_WeigthActivity activity;
	private final int messageId;

	HintClickListener2(Level_4_2_WeigthActivity activity, int messageId) {
		this.activity = activity;
		this.messageId = messageId;
	}

	@Override
	public void onClick(View v) {
	
		Toast.makeText(activity.getApplicationContext(), messageId, 10).show();
		
		/*使用提示道具后设置状态*/
		 activity.editor.putString("hint_tool_status", "haven't");
		 activity.editor.commit();
		 // INVISIBLE hides the button but keeps its space in the layout.
		 activity.hintToolButton.setVisibility(View.INVISIBLE);

	}
}
