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
		// Any value other than "1" or "2" opens the third version; randomResult must be non-null
		// here.
		if(this.host.host.randomResult.equalsIgnoreCase("1")){
			this.host.host.intent = new Intent(this.host.host, Level_3_1_WeigthActivity.class);
       	 	this.host.host.startActivity(this.host.host.intent);	
        }
		else if(this.host.host.randomResult.equalsIgnoreCase("2")){
			this.host.host.intent = new Intent(this.host.host, Level_3_2_WeigthActivity.class);
       	 	this.host.host.startActivity(this.host.host.intent);
		}
		else{
			this.host.host.intent = new Intent(this.host.host, Level_3_3_WeigthActivity.class);
       	 	this.host.host.startActivity(this.host.host.intent);	
		}
	}
}
