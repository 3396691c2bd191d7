package cn.torlevia.BuildDream.ui;

import android.view.View;

/**
 * Example: usedTime 7 becomes 0 and 25 becomes 15. The tool is then marked used and its button
 * hidden.
 */
class TimeToolListener9 implements View.OnClickListener{
	final Level_6_2_AreaActivity activity;

	TimeToolListener9(Level_6_2_AreaActivity level_6_2_AreaActivity) {
		activity = level_6_2_AreaActivity;
	}
	
	@Override
	public void onClick(View v) {
		// 已用时间减10秒，最少为0
		if(activity.usedTime<10){
			activity.usedTime=0;
		}
		else{
			activity.usedTime-=10;
		}
		activity.editor.putString("time_tool_status", "haven't");
		activity.editor.commit();
		activity.timeToolButton.setVisibility(View.INVISIBLE);  
		
	}
}
