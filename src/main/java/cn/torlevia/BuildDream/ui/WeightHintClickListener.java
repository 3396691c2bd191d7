/*
 * Uses the hint tool once: it shows the weight hint string in a toast, saves the tool as used and
 * hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class WeightHintClickListener implements View.OnClickListener{
	
	final Level_2_1_WeigthActivity activity;
	
	WeightHintClickListener(Level_2_1_WeigthActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 显示重量提示信息
		Toast.makeText(activity.getApplicationContext(), R.string.weight_2_1, 10)
				.show();
		// 工具使用后状态改变
		activity.prefsEditor.putString("hint_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.hintToolButton.setVisibility(View.INVISIBLE);
	}

}
