/*
 * Sends the player from the lost dialog back to MainActivity, using the activity that
 * Level6Handler holds, and then dismisses the dialog that Level6Handler stored on that activity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * 返回主页按钮监听，Level6HomeClickListener
 */
class Level6HomeClickListener implements android.view.View.OnClickListener {
    final Level6Handler handler;

    Level6HomeClickListener(Level6Handler level6handler) {
        handler = level6handler;
    }

    /**
     * 点击返回首页时的触发事件
     *
     * @param v
     */
    public void onClick(View v) {
        Intent intent = new Intent(handler.activity, MainActivity.class);//新建界面
        intent.setFlags(0x4000000);//设置正确的intent，flag
        handler.activity.startActivity(intent);//启动界面切换
        handler.activity.dialog.dismiss();//消滅dialog
    }
}
