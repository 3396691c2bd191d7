/*
 * Gives back up to ten seconds by lowering consumedTime, floored at zero, then marks the time tool
 * as used and hides its button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;

//使用时间道具后启动
class TimeToolClickListener16 implements OnClickListener {
	final Level_4_2_WeigthActivity activity;

	TimeToolClickListener16(Level_4_2_WeigthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	

		 /*点击使用时间工具后减少倒计时时间10秒*/
		  if(activity.consumedTime < 10) {
		   // Example: consumedTime 4 becomes 0, and 25 becomes 15; CountdownTask13 then counts
		   // toward totalTime again from the lower value.
		   activity.consumedTime = 0;
		   }else {
		    activity.consumedTime-=10;
		    }
		  
		 activity.editor.putString("time_tool_status", "haven't");
		 activity.editor.commit();
		 activity.timeToolButton.setVisibility(View.INVISIBLE);
	}
}
