/*
 * Standings button for a Level6Handler2 screen. A click shows a short fixed toast saying it does
 * nothing and leads nowhere.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class RankToastListener2 implements View.OnClickListener {
    final Level6Handler2 owner;

    RankToastListener2(Level6Handler2 level6Activity2) {
        owner = level6Activity2;
    }

    @Override
    public void onClick(View v) {
        // 排行榜点击
        Toast.makeText(owner.activity.getApplicationContext(), "我是积分榜，点了无反应",
                Toast.LENGTH_SHORT).show();
    }

}
