package cn.torlevia.BuildDream.ui;

import android.view.View;

class LengthTimeToolListener3 implements View.OnClickListener{
	final Level_4_1_LengthActivity activity;
	LengthTimeToolListener3(final Level_4_1_LengthActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		
		// Takes 10 off the elapsed usedTime, floored at 0 so it never goes negative; e.g. 7 becomes
		// 0.
		if(activity.usedTime<10){
			activity.usedTime=0;
		}else{
			activity.usedTime=activity.usedTime-10;
		}
		
		activity.editor.putString("time_tool_status", "haven't");
		activity.editor.commit();
		activity.tool1.setVisibility(View.INVISIBLE);
		
		
	}

}
