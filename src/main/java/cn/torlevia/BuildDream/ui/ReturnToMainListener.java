package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * Dialog中的退出到主菜单,如果点击退出按钮则直接结束游戏
 */
class ReturnToMainListener implements View.OnClickListener {
	//Dialog弹出窗口中设置的退出按钮,主要功能是回到主菜单并结束当前游戏
	final WeightResultHandler host;

    ReturnToMainListener(WeightResultHandler host) {
        this.host = host;
    }
	
	@Override
	public void onClick(View v) {
		// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in the
		// task, so the level screen does not remain behind the menu.
		final Intent intent = new Intent(this.host.activity, MainActivity.class);
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	this.host.activity.startActivity(intent);
		// Dismissed only after startActivity is called; the host activity's dialog field must be
		// non-null at this point.
		this.host.activity.dialog.dismiss();
		
	}
}
