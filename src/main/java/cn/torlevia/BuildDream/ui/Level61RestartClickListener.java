/*
 * Restart action for a Level6Handler2 screen. The new activity is stacked on the current one,
 * which is not finished.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Same launch as Level61StartClickListener: it reopens Level_6_1_AreaActivity with levelStatus "1"
 * and overwrites intent.
 */
class Level61RestartClickListener implements View.OnClickListener {
    final Level6Handler2 owner;

    Level61RestartClickListener(Level6Handler2 level6Activity2) {
        owner = level6Activity2;
    }

    @Override
    public void onClick(View v) {
        owner.activity.intent = new Intent(owner.activity,
                Level_6_1_AreaActivity.class);
        // levelStatus travels as an extra string, the same "1" the start listener sends, so both
        // buttons open the level in one state.
        Bundle data = new Bundle();
        data.putString("levelStatus", "1");
        owner.activity.intent.putExtras(data);
        owner.activity.startActivity(owner.activity.intent);

    }

}
