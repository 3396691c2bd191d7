/*
 * Reacts to the rank button of the lost dialog with only a short fixed Chinese toast; no ranking
 * is opened and nothing is stored.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

/**
 * 排行榜按钮监听  Level6RankClickListener
 */
class Level6RankClickListener implements View.OnClickListener {


    final Level6Handler handler;

    Level6RankClickListener(Level6Handler level6handler) {
        handler = level6handler;
    }

    public void onClick(View view) {

        Toast.makeText(handler.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
    }
}
