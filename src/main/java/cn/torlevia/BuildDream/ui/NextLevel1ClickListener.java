/*
 * Button on the pass dialog that starts one of three level 1 area activities, chosen by the
 * activity's randomValue. The intent is also kept in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

//分数界面 重新开始点击监听器
class NextLevel1ClickListener implements View.OnClickListener {
	final Level12ResultHandler resultHandler;
	
	NextLevel1ClickListener(Level12ResultHandler handler) {
	    resultHandler = handler;
	}

	@Override
	public void onClick(View view) {
	    // Matching ignores case. "1" starts Level_1_1 and "2" starts Level_1_2, this same class.
	    // Any other string falls through to Level_1_3.
	    if (resultHandler.activity.randomValue.equalsIgnoreCase("1")) {
			resultHandler.activity.intent = new Intent(resultHandler.activity, Level_1_1_AreaActivity.class);
			resultHandler.activity.startActivity(resultHandler.activity.intent);
		} else if (resultHandler.activity.randomValue.equalsIgnoreCase("2")) {
			resultHandler.activity.intent = new Intent(resultHandler.activity, Level_1_2_AreaActivity.class);
			resultHandler.activity.startActivity(resultHandler.activity.intent);
		} else {
			resultHandler.activity.intent = new Intent(resultHandler.activity, Level_1_3_AreaActivity.class);
			resultHandler.activity.startActivity(resultHandler.activity.intent);
		}
	      
	}
}
