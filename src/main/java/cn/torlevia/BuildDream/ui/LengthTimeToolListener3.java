package cn.torlevia.BuildDream.ui;

import android.view.View;

class LengthTimeToolListener3 implements View.OnClickListener{
	final Level_4_1_LengthActivity activity;
	LengthTimeToolListener3(final Level_4_1_LengthActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		
		// Takes 10 off the elapsed offset, floored at 0 so it never goes negative; e.g. 7 becomes
		// 0.
		if(activity.offset<10){
			activity.offset=0;
		}else{
			activity.offset=activity.offset-10;
		}
		
		activity.prefsEditor.putString("time_tool_status", "haven't");
		activity.prefsEditor.commit();
		activity.timeTool.setVisibility(View.INVISIBLE);
		
		
	}

}
