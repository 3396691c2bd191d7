/*
 * Level button of the weight result dialog: it reads randomValue from the activity behind
 * WeightResultHandler and starts one of three Level_3_x_WeigthActivity screens. The Intent is kept
 * in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * 关卡跳转的监听事件
 */
class LevelChooseListener implements View.OnClickListener{
  	//Dialog弹出窗口中的关卡按钮,依据结果值决定进入哪一个版本的第三关
  	final WeightResultHandler host;

    LevelChooseListener(WeightResultHandler host) {
        this.host = host;
    }

	@Override
	public void onClick(View v) {
		// Any value other than "1" or "2" opens the third version; randomValue must be non-null
		// here.
		if(this.host.activity.randomValue.equalsIgnoreCase("1")){
			// Digits have no case, so only the exact strings "1" and "2" match; for example, " 1"
			// with a space falls through to the third version.
			this.host.activity.intent = new Intent(this.host.activity, Level_3_1_WeigthActivity.class);
       	 	this.host.activity.startActivity(this.host.activity.intent);	
        }
		else if(this.host.activity.randomValue.equalsIgnoreCase("2")){
			this.host.activity.intent = new Intent(this.host.activity, Level_3_2_WeigthActivity.class);
       	 	this.host.activity.startActivity(this.host.activity.intent);
		}
		else{
			this.host.activity.intent = new Intent(this.host.activity, Level_3_3_WeigthActivity.class);
       	 	this.host.activity.startActivity(this.host.activity.intent);	
		}
	}
}
