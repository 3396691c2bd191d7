/*
 * Restarts level 6 from the lost dialog by launching a fresh Level_6_1_AreaActivity with
 * levelStatus "1", reusing the activity's launchIntent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 重新开始按钮的监听  Level6RestartClickListener
 */
class Level6RestartClickListener implements android.view.View.OnClickListener {
    final Level6Handler handler;

    Level6RestartClickListener(Level6Handler level6handler) {
        handler = level6handler;
    }

    /**
     * 点击重新开始时的触发事件
     *
     * @param v
     */
    public void onClick(View v) {
        handler.activity.launchIntent = new Intent(handler.activity, Level_6_1_AreaActivity.class);//界面切换
        Bundle bundle = new Bundle();
        bundle.putString("levelStatus", "1");
        handler.activity.launchIntent.putExtras(bundle);
        // No wrongTimes or usedTime extras are sent, unlike the code 1 path in Level6Handler.
        handler.activity.startActivity(handler.activity.launchIntent);
    }
}
